/*
 * Describes the picker shown when adding a device to the MAC filter: a titled list of input type
 * choices with nothing preselected.
 */
package networkapp.presentation.network.macfilter.device.list.ui

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.common.mapper.MacFilterInputTypeToPickerChoices

class MacFilterInputTypePicker : Hilt_MacFilterInputTypePicker() {
    /**
     * Built lazily because requireContext throws until the fragment is attached, so the first read
     * must happen after attachment.
     */
    override val pickerUi: PickerUi by lazy {
        with(requireContext()) {
            PickerUi(
                title = getString(R.string.mac_filter_add_device_picker_title),
                values = MacFilterInputTypeToPickerChoices(this)(),
                checkedValueIndex = null,
                closeBehavior = PickerUi.CloseBehavior.OnSelect(false)
            )
        }
    }
}
