/*
 * Turns a Wi-Fi MAC filter entry into a MAC filter device. An entry with a host becomes a known
 * device, mapped with the host type looked up in the supplied map. An entry without a host becomes
 * unknown and keeps only its MAC.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.WifiMacFilter

import networkapp.domain.common.model.MacFilterDevice
import networkapp.domain.device.main.model.Device

class WifiMacFilterToMacFilterDevice(val types: Map<LanHost.Type, LanHostType>) : (WifiMacFilter) -> MacFilterDevice {
    val hostMapper = LanHostToDevice()

    override fun invoke(macFilter: WifiMacFilter): MacFilterDevice {
        // A blacklist entry gets a copy of the device with Blocked status, while other types keep
        // the mapped device unchanged. Known entries are built with true as the second argument.
        return macFilter.host?.let { host ->
            hostMapper(host, types[host.hostType]).let { device ->
                // Blacklisted hosts are reported as blocked
                MacFilterDevice.Known(
                    (if (macFilter.type == WifiMacFilter.Type.blacklist) null else device)
                        ?: device.copy(status = Device.ConnectivityStatus.Blocked),
                    true,
                )
            }
        } ?: MacFilterDevice.UnKnown(mac = macFilter.mac)
    }
}
