/*
 * Converts a domain host type back to the presentation device type, each domain constant to the
 * presentation constant of the same name. It inverts DeviceTypeToDomain except for the player
 * types: no domain constant maps to EVLEVEL_HD or EVLEVEL_MINI, so those presentation values are
 * never produced here.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.Device
import networkapp.presentation.device.common.model.DeviceType

object DeviceTypeToPresentation : (Device.HostType.Type) -> DeviceType.Type {
    override fun invoke(hostType: Device.HostType.Type): DeviceType.Type {
        // With no else branch, a new Device.HostType.Type constant must be added here or the
        // exhaustive when will not compile; adding the matching entry in DeviceTypeToDomain keeps
        // both directions in step.
        return when (hostType) {
            Device.HostType.Type.WORKSTATION -> DeviceType.Type.WORKSTATION
            Device.HostType.Type.LAPTOP -> DeviceType.Type.LAPTOP
            Device.HostType.Type.SMARTPHONE -> DeviceType.Type.SMARTPHONE
            Device.HostType.Type.TABLET -> DeviceType.Type.TABLET
            Device.HostType.Type.PRINTER -> DeviceType.Type.PRINTER
            Device.HostType.Type.GAME_CONSOLE -> DeviceType.Type.GAME_CONSOLE
            Device.HostType.Type.TV -> DeviceType.Type.TV
            Device.HostType.Type.NAS -> DeviceType.Type.NAS
            Device.HostType.Type.CAR -> DeviceType.Type.CAR
            Device.HostType.Type.WATCH -> DeviceType.Type.WATCH
            Device.HostType.Type.LIGHT -> DeviceType.Type.LIGHT
            Device.HostType.Type.OUTLET -> DeviceType.Type.OUTLET
            Device.HostType.Type.APPLIANCES -> DeviceType.Type.APPLIANCES
            Device.HostType.Type.THERMOSTAT -> DeviceType.Type.THERMOSTAT
            Device.HostType.Type.SHUTTER -> DeviceType.Type.SHUTTER
            Device.HostType.Type.IP_CAMERA -> DeviceType.Type.IP_CAMERA
            Device.HostType.Type.IP_PHONE -> DeviceType.Type.IP_PHONE
            Device.HostType.Type.EVLEVEL_PLAYER -> DeviceType.Type.EVLEVEL_PLAYER
            Device.HostType.Type.NETWORKING_DEVICE -> DeviceType.Type.NETWORKING_DEVICE
            Device.HostType.Type.MULTIMEDIA_DEVICE -> DeviceType.Type.MULTIMEDIA_DEVICE
            Device.HostType.Type.OTHER -> DeviceType.Type.OTHER
            Device.HostType.Type.UNKNOWN -> DeviceType.Type.UNKNOWN
        }
    }
}
