/*
 * Whole render state of the profile details screen: name, icon and color, the state label, an
 * optional pause button, the device count, empty and pause flags, and the rows to display.
 */
package networkapp.presentation.profile.details.model

import androidx.annotation.ColorInt

import java.util.ArrayList

import networkapp.presentation.profile.common.model.ProfilePauseButtonUi
import networkapp.presentation.profile.common.model.ProfileStateLabelUi

data class ProfileDetailsUi(
    val profileName: String,
    val profileIcon: String,
    @ColorInt val profileColor: Int,

    val stateLabel: ProfileStateLabelUi,

    val pauseButton: ProfilePauseButtonUi?,

    val deviceCount: Int,
    val isEmpty: Boolean,

    val hasPauses: Boolean,

    val listItems: List<ProfileDetailsListItem>
)
