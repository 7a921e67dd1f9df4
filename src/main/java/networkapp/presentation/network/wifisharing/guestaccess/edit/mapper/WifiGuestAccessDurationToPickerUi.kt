/*
 * Builds the picker for choosing how long a guest access lasts. The title and message come from
 * string resources, DurationToPickerChoiceUi makes one choice for each Duration constant, and the
 * duration passed in is the one preselected.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

class WifiGuestAccessDurationToPickerUi(private val context: Context) : (WifiGuestAccessEdit.Duration) -> PickerUi<WifiGuestAccessEdit.Duration> {
    /**
     * The selected index is the duration's ordinal. That matches its position in choices only
     * because choices are built in values() order, so building the choices in any other order
     * would preselect the wrong entry.
     */
    override fun invoke(duration: WifiGuestAccessEdit.Duration): PickerUi<WifiGuestAccessEdit.Duration> = PickerUi(
        title = ParametricStringUi.createFromRawString(context.getString(R.string.wifi_sharing_guest_access_edit_duration_picker_title)),
        message = ParametricStringUi.createFromRawString(context.getString(R.string.wifi_sharing_guest_access_edit_duration_picker_message)),
        choices = WifiGuestAccessEdit.Duration.values().map(DurationToPickerChoiceUi(context)),
        selectedIndexes = setOf(duration.ordinal),
    )
}
