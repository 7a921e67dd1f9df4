package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

class DurationToPickerChoiceUi(
    private val context: Context
) : (WifiGuestAccessEdit.Duration) -> PickerChoiceUi {
    private val durationMapper = WifiGuestAccessEditDurationToUi()
    /**
     * The title is the localized string for the duration's resource, and the Duration itself is
     * kept as the choice data.
     */
    override fun invoke(duration: WifiGuestAccessEdit.Duration): PickerChoiceUi {
        val resource = durationMapper(duration)
        return PickerChoiceUi(
            title = context.getString(resource),
            data = duration
        )
    }
}
