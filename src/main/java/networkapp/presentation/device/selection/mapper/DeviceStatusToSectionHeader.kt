/*
 * Builds a section header as a plural string resource, picked by status, with the group's item
 * count as the quantity so the plural form matches the count.
 */
package networkapp.presentation.device.selection.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.selection.model.DeviceStatusSelectionUi

object DeviceStatusToSectionHeader : (DeviceStatusSelectionUi.Status, Int) -> ParametricStringUi {
    override fun invoke(status: DeviceStatusSelectionUi.Status, length: Int): ParametricStringUi {
        return ParametricStringUi(
            stringRes = ParametricStringUi.QuantityResource(
                value = when (status) {
                    DeviceStatusSelectionUi.Status.CONNECTED -> R.plurals.device_list_section_currently_connected
                    DeviceStatusSelectionUi.Status.DISCONNECTED -> R.plurals.device_list_section_currently_disconnected
                },
                quantity = length
            )
        )
    }
}
