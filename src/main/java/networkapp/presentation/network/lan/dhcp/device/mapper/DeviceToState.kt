/*
 * Declares an abstract mapping from a domain Device to its static-lease connection State.
 */
package networkapp.presentation.network.lan.dhcp.device.mapper

import networkapp.domain.device.main.model.Device
import networkapp.presentation.network.lan.dhcp.device.model.StaticLeaseDevice

internal abstract class DeviceToState : (Device) -> StaticLeaseDevice.State
