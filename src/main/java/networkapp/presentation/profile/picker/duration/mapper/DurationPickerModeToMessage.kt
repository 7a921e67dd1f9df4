/*
 * Maps a duration picker mode to its message, PAUSE to the pause text and UNPAUSE to the allow
 * text, as a string resource with no format arguments. The when has no else, so a new Mode needs a
 * branch here.
 */
package networkapp.presentation.profile.picker.duration.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.profile.common.model.DurationPickerRequest.Mode

class DurationPickerModeToMessage() : (Mode) -> ParametricStringUi {
    override fun invoke(mode: Mode): ParametricStringUi {
        val resId = when (mode) {
            Mode.PAUSE -> R.string.profile_pause_duration_picker_message
            Mode.UNPAUSE -> R.string.profile_allow_duration_picker_message
        }
        return ParametricStringUi(ParametricStringUi.StringResource(resId), emptyArray<Any>().toList(), false)
    }
}
