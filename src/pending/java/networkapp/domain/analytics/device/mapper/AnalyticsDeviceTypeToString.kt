package networkapp.domain.analytics.device.mapper

import networkapp.domain.device.main.model.Device

/**
 * Maps each host type to its analytics label. The when has no else, so a new enum constant fails
 * to compile until it is mapped here.
 */
class AnalyticsDeviceTypeToString : Function1<Device.HostType.Type, String> {
    override operator fun invoke(type: Device.HostType.Type): String {
        return when (type) {
            Device.HostType.Type.workstation -> "workstation"
            Device.HostType.Type.laptop -> "laptop"
            Device.HostType.Type.smartphone -> "smartphone"
            Device.HostType.Type.tablet -> "tablet"
            Device.HostType.Type.printer -> "printer"
            Device.HostType.Type.vg_console -> "vg_console"
            Device.HostType.Type.television -> "television"
            Device.HostType.Type.nas -> "nas"
            Device.HostType.Type.car -> "car"
            Device.HostType.Type.watch -> "watch"
            Device.HostType.Type.light -> "light"
            Device.HostType.Type.outlet -> "outlet"
            Device.HostType.Type.appliances -> "appliances"
            Device.HostType.Type.thermostat -> "thermostat"
            Device.HostType.Type.shutter -> "shutter"
            Device.HostType.Type.ip_camera -> "ip_camera"
            Device.HostType.Type.ip_phone -> "ip_phone"
            Device.HostType.Type.evlevel_player -> "evlevel_player"
            Device.HostType.Type.networking_device -> "networking_device"
            Device.HostType.Type.multimedia_device -> "multimedia_device"
            // Gateway and energy share the single label "other", so reports cannot tell them
            // apart.
            Device.HostType.Type.gateway, Device.HostType.Type.energy -> "other"
        }
    }
}
