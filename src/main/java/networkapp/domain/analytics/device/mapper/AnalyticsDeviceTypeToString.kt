/*
 * Translates each device host type into a fixed lowercase label for analytics. The when has no
 * else branch, so adding an enum constant will not compile until it gets a label here.
 */
package networkapp.domain.analytics.device.mapper

import networkapp.domain.device.main.model.Device

/**
 * Implements Function1, so an instance can be called like a function, for example mapper(type).
 */
class AnalyticsDeviceTypeToString : Function1<Device.HostType.Type, String> {
    override operator fun invoke(type: Device.HostType.Type): String {
        return when (type) {
            Device.HostType.Type.WORKSTATION -> "workstation"
            Device.HostType.Type.LAPTOP -> "laptop"
            Device.HostType.Type.SMARTPHONE -> "smartphone"
            Device.HostType.Type.TABLET -> "tablet"
            Device.HostType.Type.PRINTER -> "printer"
            // The label differs from the enum name: GAME_CONSOLE is reported as vg_console.
            Device.HostType.Type.GAME_CONSOLE -> "vg_console"
            // TV is spelled out as television rather than tv.
            Device.HostType.Type.TV -> "television"
            Device.HostType.Type.NAS -> "nas"
            Device.HostType.Type.CAR -> "car"
            Device.HostType.Type.WATCH -> "watch"
            Device.HostType.Type.LIGHT -> "light"
            Device.HostType.Type.OUTLET -> "outlet"
            Device.HostType.Type.APPLIANCES -> "appliances"
            Device.HostType.Type.THERMOSTAT -> "thermostat"
            Device.HostType.Type.SHUTTER -> "shutter"
            Device.HostType.Type.IP_CAMERA -> "ip_camera"
            Device.HostType.Type.IP_PHONE -> "ip_phone"
            Device.HostType.Type.EVLEVEL_PLAYER -> "evlevel_player"
            Device.HostType.Type.NETWORKING_DEVICE -> "networking_device"
            Device.HostType.Type.MULTIMEDIA_DEVICE -> "multimedia_device"
            // Other and unknown share the single label "other", so reports cannot tell them
            // apart.
            Device.HostType.Type.OTHER, Device.HostType.Type.UNKNOWN -> "other"
        }
    }
}
