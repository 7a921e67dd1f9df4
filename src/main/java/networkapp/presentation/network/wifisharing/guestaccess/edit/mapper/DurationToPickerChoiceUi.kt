/*
 * Turns one guest access duration into a picker choice titled with the localized text for that
 * duration.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

class DurationToPickerChoiceUi(
    private val context: Context
) : (WifiGuestAccessEdit.Duration) -> PickerChoiceUi<WifiGuestAccessEdit.Duration> {
    /**
     * Created once per instance and reused by every invoke.
     */
    private val durationMapper = WifiGuestAccessEditDurationToUi()
    override fun invoke(duration: WifiGuestAccessEdit.Duration): PickerChoiceUi<WifiGuestAccessEdit.Duration> {
        // The mapper yields a string resource id, resolved with the held context, so the title
        // follows that context's locale.
        val resource = durationMapper(duration)
        return PickerChoiceUi(
            title = ParametricStringUi.createFromRawString(context.getString(resource)),
            value = duration
        )
    }
}
