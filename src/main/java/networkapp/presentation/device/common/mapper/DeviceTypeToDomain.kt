/*
 * Converts a presentation device type to the domain host type, one constant to the constant of the
 * same name through an exhaustive when, except that the older player types EVLEVEL_HD and
 * EVLEVEL_MINI fold into EVLEVEL_PLAYER.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.main.model.Device
import networkapp.presentation.device.common.model.DeviceType

object DeviceTypeToDomain : (DeviceType.Type) -> Device.HostType.Type {
    override fun invoke(hostType: DeviceType.Type): Device.HostType.Type {
        // The when is the returned expression and has no else branch, so adding a constant to
        // DeviceType.Type stops compilation until it is mapped here.
        return when (hostType) {
            DeviceType.Type.WORKSTATION -> Device.HostType.Type.WORKSTATION
            DeviceType.Type.LAPTOP -> Device.HostType.Type.LAPTOP
            DeviceType.Type.SMARTPHONE -> Device.HostType.Type.SMARTPHONE
            DeviceType.Type.TABLET -> Device.HostType.Type.TABLET
            DeviceType.Type.PRINTER -> Device.HostType.Type.PRINTER
            DeviceType.Type.GAME_CONSOLE -> Device.HostType.Type.GAME_CONSOLE
            DeviceType.Type.TV -> Device.HostType.Type.TV
            DeviceType.Type.NAS -> Device.HostType.Type.NAS
            DeviceType.Type.CAR -> Device.HostType.Type.CAR
            DeviceType.Type.IP_CAMERA -> Device.HostType.Type.IP_CAMERA
            DeviceType.Type.IP_PHONE -> Device.HostType.Type.IP_PHONE
            // Converting back through DeviceTypeToPresentation yields EVLEVEL_PLAYER for all three
            // player types, so a device typed EVLEVEL_HD comes back as EVLEVEL_PLAYER after a
            // round trip.
            DeviceType.Type.EVLEVEL_PLAYER -> Device.HostType.Type.EVLEVEL_PLAYER
            // The older presentation types of the brand's players are players on the box.
            DeviceType.Type.EVLEVEL_HD, DeviceType.Type.EVLEVEL_MINI -> Device.HostType.Type.EVLEVEL_PLAYER
            DeviceType.Type.NETWORKING_DEVICE -> Device.HostType.Type.NETWORKING_DEVICE
            DeviceType.Type.MULTIMEDIA_DEVICE -> Device.HostType.Type.MULTIMEDIA_DEVICE
            DeviceType.Type.OTHER -> Device.HostType.Type.OTHER
            DeviceType.Type.UNKNOWN -> Device.HostType.Type.UNKNOWN
            DeviceType.Type.WATCH -> Device.HostType.Type.WATCH
            DeviceType.Type.LIGHT -> Device.HostType.Type.LIGHT
            DeviceType.Type.OUTLET -> Device.HostType.Type.OUTLET
            DeviceType.Type.APPLIANCES -> Device.HostType.Type.APPLIANCES
            DeviceType.Type.THERMOSTAT -> Device.HostType.Type.THERMOSTAT
            DeviceType.Type.SHUTTER -> Device.HostType.Type.SHUTTER
        }
    }
}
