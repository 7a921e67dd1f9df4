package networkapp.presentation.device.edit.mapper

import networkapp.domain.device.model.Device
import networkapp.presentation.device.common.model.DeviceType

/**
 * Maps each presentation type to the domain host type of the same name, one to one, so editing
 * keeps the chosen type unchanged; the newer types, which the domain enum lacks, become OTHER.
 */
internal class DeviceTypeTypeToHostTypeType : (DeviceType.Type) -> Device.HostType.Type {
    override fun invoke(hostType: DeviceType.Type): Device.HostType.Type {
        // No else branch: adding a DeviceType.Type value will not compile until it is mapped here.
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
            DeviceType.Type.EVLEVEL_PLAYER -> Device.HostType.Type.EVLEVEL_PLAYER
            DeviceType.Type.EVLEVEL_HD -> Device.HostType.Type.EVLEVEL_HD
            DeviceType.Type.NETWORKING_DEVICE -> Device.HostType.Type.NETWORKING_DEVICE
            DeviceType.Type.MULTIMEDIA_DEVICE -> Device.HostType.Type.MULTIMEDIA_DEVICE
            DeviceType.Type.EVLEVEL_MINI -> Device.HostType.Type.EVLEVEL_MINI
            DeviceType.Type.OTHER -> Device.HostType.Type.OTHER
            // The newer presentation types have no value in this domain enum.
            DeviceType.Type.WATCH, DeviceType.Type.LIGHT, DeviceType.Type.OUTLET, DeviceType.Type.APPLIANCES,
            DeviceType.Type.THERMOSTAT, DeviceType.Type.SHUTTER -> Device.HostType.Type.OTHER
            // UNKNOWN stays separate from OTHER in both enums.
            DeviceType.Type.UNKNOWN -> Device.HostType.Type.UNKNOWN
        }
    }
}
