/*
 * Translates each domain host type into the presentation type of the same name, with one branch
 * per value. The when is an expression with no else branch, so adding a value to the domain enum
 * stops compilation until it is mapped here. The result never holds the presentation-only values
 * such as WATCH or LIGHT, which DeviceTypeToDomain folds back into OTHER.
 */
package networkapp.presentation.device.common.mapper

import networkapp.domain.device.model.Device
import networkapp.presentation.device.common.model.DeviceType

/**
 * As a function type, an instance can be passed straight to map or called like a function.
 */
class HostTypeTypeToDeviceTypeType : (Device.HostType.Type) -> DeviceType.Type {
    override fun invoke(hostType: Device.HostType.Type): DeviceType.Type {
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
            Device.HostType.Type.IP_CAMERA -> DeviceType.Type.IP_CAMERA
            Device.HostType.Type.IP_PHONE -> DeviceType.Type.IP_PHONE
            Device.HostType.Type.EVLEVEL_PLAYER -> DeviceType.Type.EVLEVEL_PLAYER
            Device.HostType.Type.EVLEVEL_HD -> DeviceType.Type.EVLEVEL_HD
            Device.HostType.Type.NETWORKING_DEVICE -> DeviceType.Type.NETWORKING_DEVICE
            Device.HostType.Type.MULTIMEDIA_DEVICE -> DeviceType.Type.MULTIMEDIA_DEVICE
            Device.HostType.Type.EVLEVEL_MINI -> DeviceType.Type.EVLEVEL_MINI
            Device.HostType.Type.OTHER -> DeviceType.Type.OTHER
            Device.HostType.Type.UNKNOWN -> DeviceType.Type.UNKNOWN
        }
    }
}
