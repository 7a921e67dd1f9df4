/*
 * Builds the duration picker model: fixed title and message resources, one choice per Duration
 * constant in declaration order through DurationToPickerChoiceUi, and exactly one preselected
 * index.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.duration.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifisharing.guestaccess.edit.model.WifiGuestAccessEdit

class WifiGuestAccessDurationToPickerUi : (WifiGuestAccessEdit.Duration, Set<Int>?) -> PickerUi<WifiGuestAccessEdit.Duration> {

    private val entryMapper = DurationToPickerChoiceUi()
    /**
     * A non-empty payload's first element wins over the current value's ordinal; because choices
     * follow entries order, an ordinal is also the list index, so a third constant with ordinal 2
     * selects the third row.
     */
    override fun invoke(currentSelected: WifiGuestAccessEdit.Duration, payload: Set<Int>?) = PickerUi(
        title = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.wifi_sharing_guest_access_edit_duration_picker_title),
            arrayOf<Any>().toList(),
            false
        ),
        message = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.wifi_sharing_guest_access_edit_duration_picker_message),
            arrayOf<Any>().toList(),
            false
        ),
        choices = WifiGuestAccessEdit.Duration.entries.map(entryMapper::invoke),
        selectedIndexes = setOf(payload?.firstOrNull() ?: currentSelected.ordinal)
    )
}
