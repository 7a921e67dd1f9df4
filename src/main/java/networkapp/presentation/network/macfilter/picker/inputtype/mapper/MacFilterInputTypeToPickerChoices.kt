/*
 * Builds the list of choices for how to add a device to the MAC filter. Each MacFilterInputType
 * value is paired with its localized label; MacFilterInputTypeToPickerUi uses this list as its
 * choices.
 */
package networkapp.presentation.network.macfilter.picker.inputtype.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.picker.inputtype.model.MacFilterInputType

class MacFilterInputTypeToPickerChoices : () -> List<PickerChoiceUi<MacFilterInputType>> {

    /**
     * Choices follow enum declaration order, so a choice's index equals its entry's ordinal. The
     * when expression must cover every entry to compile.
     */
    override fun invoke() = MacFilterInputType.entries.map {
        val text = when (it) {
            MacFilterInputType.DeviceFromList -> ParametricStringUi(
                StringResource(R.string.mac_filter_add_device_from_list)
            )
            MacFilterInputType.DeviceByMac -> ParametricStringUi(
                StringResource(R.string.mac_filter_add_device_mac)
            )
        }
        PickerChoiceUi(text, it)
    }
}
