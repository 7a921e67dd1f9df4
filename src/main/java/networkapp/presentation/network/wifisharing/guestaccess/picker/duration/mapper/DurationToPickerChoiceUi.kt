/*
 * Maps one guest access duration to a picker choice that carries the duration as its value.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.duration.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.wifisharing.guestaccess.edit.mapper.WifiGuestAccessEditDurationToUi
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

class DurationToPickerChoiceUi : (WifiGuestAccessEdit.Duration) -> PickerChoiceUi<WifiGuestAccessEdit.Duration> {

    /**
     * Builds a new WifiGuestAccessEditDurationToUi on each call and passes an empty argument list,
     * so the title resource gets no format arguments.
     */
    override fun invoke(entry: WifiGuestAccessEdit.Duration) = PickerChoiceUi(
        title = ParametricStringUi(
            ParametricStringUi.StringResource(WifiGuestAccessEditDurationToUi()(entry)),
            arrayOf<Any>().toList(),
            false
        ),
        value = entry
    )
}
