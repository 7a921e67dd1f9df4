/*
 * A device with its IPv4 address, plus an optional name and static lease.
 */
package networkapp.domain.network.model

import networkapp.domain.device.main.model.Device

data class PortForwardingDevice(
    val name: String?,
    val device: Device,
    val ipv4Address: String,
    val staticLease: DhcpStaticLease?,
)
