/*
 * Translates the API host type enum into HostType.Type, one branch per recognized value. Several
 * API values collapse to one domain value, and some are renamed, such as television to TV and
 * vg_console to GAME_CONSOLE. Null and any value not listed fall through to UNKNOWN, so a new API
 * type shows as unknown rather than failing.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import kotlin.jvm.functions.Function1
import networkapp.domain.device.main.model.Device

object LanHostTypeToDomainType : Function1<LanHost.Type?, Device.HostType.Type> {
    override fun invoke(type: LanHost.Type?): Device.HostType.Type {
        // No branch names null, so a missing host type reaches the else branch;
        // LanHostTypeToDomain relies on this when it passes type?.type.
        return when (type) {
            LanHost.Type.workstation -> Device.HostType.Type.WORKSTATION
            LanHost.Type.laptop -> Device.HostType.Type.LAPTOP
            LanHost.Type.smartphone -> Device.HostType.Type.SMARTPHONE
            LanHost.Type.tablet -> Device.HostType.Type.TABLET
            LanHost.Type.printer -> Device.HostType.Type.PRINTER
            LanHost.Type.television -> Device.HostType.Type.TV
            LanHost.Type.vg_console -> Device.HostType.Type.GAME_CONSOLE
            LanHost.Type.multimedia_device -> Device.HostType.Type.MULTIMEDIA_DEVICE
            LanHost.Type.nas -> Device.HostType.Type.NAS
            LanHost.Type.networking_device -> Device.HostType.Type.NETWORKING_DEVICE
            LanHost.Type.ip_camera -> Device.HostType.Type.IP_CAMERA
            LanHost.Type.ip_phone -> Device.HostType.Type.IP_PHONE
            LanHost.Type.evlevel_player -> Device.HostType.Type.EVLEVEL_PLAYER
            // Every Evlevel model shares the evlevel_player mapping, so the domain type does not
            // distinguish between models.
            LanHost.Type.evlevel_hd,
            LanHost.Type.evlevel_mini,
            LanHost.Type.evlevel_delta,
            LanHost.Type.evlevel_pop,
            LanHost.Type.evlevel_one -> Device.HostType.Type.EVLEVEL_PLAYER
            LanHost.Type.car -> Device.HostType.Type.CAR
            // other maps to OTHER, kept apart from the UNKNOWN used for null or unlisted values.
            LanHost.Type.other -> Device.HostType.Type.OTHER
            LanHost.Type.watch -> Device.HostType.Type.WATCH
            LanHost.Type.light -> Device.HostType.Type.LIGHT
            LanHost.Type.outlet -> Device.HostType.Type.OUTLET
            LanHost.Type.appliances -> Device.HostType.Type.APPLIANCES
            LanHost.Type.thermostat -> Device.HostType.Type.THERMOSTAT
            LanHost.Type.shutter -> Device.HostType.Type.SHUTTER
            else -> Device.HostType.Type.UNKNOWN
        }
    }
}
