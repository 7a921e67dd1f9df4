/*
 * Display data for one pause row; days, times and warning are nullable, and warning holds a
 * drawable resource id when set.
 */
package networkapp.presentation.profile.details.model

import androidx.annotation.DrawableRes

import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class ProfileDetailsPauseUi(
    val name: String,
    val isEnabled: Boolean,
    val isEnableable: Boolean,
    val days: String?,
    val startTime: ParametricStringUi?,
    val endTime: ParametricStringUi?,
    @DrawableRes val warning: Int?
)
