/*
 * Builds a section header title from a device status and a count. Each status picks its own plural
 * resource, and the count goes in only as the quantity, with no format arguments.
 */
package networkapp.presentation.device.list.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device

class DeviceStatusToHeaderTitle : Function2<Device.Status, Int, ParametricStringUi> {
    override operator fun invoke(status: Device.Status, quantity: Int): ParametricStringUi = when (status) {
        // The when covers all three statuses with no else branch, so adding a status will not
        // compile until it gets a resource here.
        Device.Status.CONNECTED -> R.plurals.device_list_section_currently_connected
        Device.Status.DISCONNECTED -> R.plurals.device_list_section_currently_disconnected
        Device.Status.BLOCKED -> R.plurals.device_list_section_blocked
    }.let {
        ParametricStringUi(
            ParametricStringUi.QuantityResource(
                value = it,
                quantity = quantity
            ),
            emptyList(),
            false
        )
    }
}
