/*
 * Converts a Device into a StaticLeaseDevice, and uses DeviceToState for its state.
 */
package networkapp.presentation.network.lan.dhcp.device.mapper

import networkapp.domain.device.model.Device
import networkapp.presentation.network.lan.dhcp.device.model.StaticLeaseDevice

class DeviceToStaticLeasePresentation : (Device) -> StaticLeaseDevice {

    val stateMapper = DeviceToState()

    override fun invoke(device: Device): StaticLeaseDevice {
        // Empty names turn into fallbacks: primaryName falls back to defaultName, and the name is
        // null when both are empty; an empty vendorName becomes null.
        return StaticLeaseDevice(
            device.id,
            device.level2Identifier.value,
            device.let(stateMapper::invoke),
            device.primaryName.takeIf { it.isNotEmpty() } ?: device.defaultName.takeIf { it.isNotEmpty() },
            device.vendorName.takeIf { it.isNotEmpty() },
            device.hostType.icon
        )
    }
}
