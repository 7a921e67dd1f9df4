/*
 * Picker choice carrying a warning string resource, an optional section index and an optional
 * value, made Parcelable through the Parcelize plugin.
 */
package networkapp.presentation.network.advancedwifi.model

import android.os.Parcelable
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelPickerChoiceWarningUi(
    override val sectionIndex: Int?,
    @StringRes
    val message: Int,
    val value: Parcelable?,
) : PickerChoice<Parcelable>, Parcelable
