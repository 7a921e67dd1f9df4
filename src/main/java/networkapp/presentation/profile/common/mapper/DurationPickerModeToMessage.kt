/*
 * Turns a duration picker mode into the localized message shown in the picker, by choosing one
 * string resource per mode and reading it from the context.
 */
package networkapp.presentation.profile.common.mapper

import android.content.Context
import androidx.annotation.StringRes
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.DurationPickerRequest

class DurationPickerModeToMessage(
    private val context: Context,
) : (DurationPickerRequest.Mode) -> String {

    override fun invoke(mode: DurationPickerRequest.Mode): String {
        // The when has no else branch, so a new mode will not compile until it gets a message
        // here.
        @StringRes val stringResId = when (mode) {
            DurationPickerRequest.Mode.PAUSE -> R.string.profile_pause_duration_picker_message
            DurationPickerRequest.Mode.UNPAUSE -> R.string.profile_allow_duration_picker_message
        }
        return context.getString(stringResId)
    }
}
