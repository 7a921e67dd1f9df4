/*
 * Maps a domain device to its port-forwarding state.
 */
package networkapp.presentation.network.lan.port.device.mapper

import networkapp.domain.device.main.model.Device
import networkapp.presentation.network.lan.port.device.model.PortForwardingDevice

class DeviceToState : (Device) -> PortForwardingDevice.State {
    override fun invoke(device: Device): PortForwardingDevice.State {
        // Only a Reachable status counts as Connected; every other status becomes Disconnected, so
        // Unknown never comes out of this mapper.
        return when (device.status) {
            is Device.ConnectivityStatus.Reachable -> PortForwardingDevice.State.Connected
            else -> PortForwardingDevice.State.Disconnected
        }
    }
}
