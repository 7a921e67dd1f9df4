/*
 * Converts one LanHost, plus an optional resolved LanHostType, into the domain Device in a single
 * invoke call. Null names and identifiers become empty strings or lists, and second-based
 * timestamps become milliseconds. Address, access-point and parental-control data are mapped
 * inline. Host type mapping is delegated to LanHostTypeToDomain, and sessionStart is derived from
 * the clock at mapping time.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function2
import networkapp.domain.common.model.AccessPoint
import networkapp.domain.device.main.model.Device

/**
 * Map [LanHost] to the domain [Device]
 */
class LanHostToDevice : Function2<LanHost, LanHostType?, Device> {
    override fun invoke(lanHost: LanHost, type: LanHostType?): Device {
        // A manually set primaryName wins; otherwise defaultName is used, and a null from either
        // becomes an empty string when Device is built.
        val name =
            if (lanHost.primaryNameManual) {
                lanHost.primaryName
            } else {
                lanHost.defaultName
            }
        // Both source values are seconds; TimeUnit multiplies by 1000, so 120 becomes 120000, and
        // a product that would overflow saturates at Long.MAX_VALUE.
        val lastSeen = TimeUnit.SECONDS.toMillis(lanHost.lastTimeReachable)
        val firstActivity = TimeUnit.SECONDS.toMillis(lanHost.firstActivity)
        // The session duration is subtracted from the current clock: 300 s mapped at 1,000,000 ms
        // gives 700000. The result is null with no access point, no Wi-Fi information, no
        // duration, or a duration of zero or less. It changes each time the mapping runs.
        val sessionStart =
            lanHost
                .accessPoint
                ?.wifiInformation
                ?.sessDuration
                ?.toLong()
                ?.takeIf { it > 0 }
                ?.let { System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(it) }

        // Null vendor and layer-2 fields become empty strings, and alias entries with a null name
        // are dropped, so Device holds no null for these.
        return Device(
            id = lanHost.id,
            primaryName = name.orEmpty(),
            isPrimaryNameManual = lanHost.primaryNameManual,
            defaultName = lanHost.defaultName.orEmpty(),
            aliases = lanHost.names?.mapNotNull { it.name }.orEmpty(),
            hostType = LanHostTypeToDomain()(type),
            level2Identifier = Device.Level2Identifier(
                type = lanHost.l2ident?.type ?: "",
                value = lanHost.l2ident?.id ?: "",
            ),
            vendorName = lanHost.vendorName.orEmpty(),
            status = if (lanHost.reachable) {
                // The status objects keep lastActivity and lastTimeReachable as received, unlike
                // the lastTimeReachable and firstTimeReachable fields below, which are in
                // milliseconds.
                Device.ConnectivityStatus.Reachable(
                    isActive = lanHost.active,
                    lastActivity = lanHost.lastActivity
                )
            } else {
                Device.ConnectivityStatus.Unreachable(
                    lastTimeReachable = lanHost.lastTimeReachable
                )
            },

            lastTimeReachable = lastSeen,
            firstTimeReachable = firstActivity,
            sessionStart = sessionStart,

            level3Connect = lanHost.l3connectivities?.map { l3 ->
                Device.Level3Connectivity(
                    address = l3.addr,
                    addressFormat = when (l3.af) {
                        // These are the same address-format and reachability rules as
                        // Level3ConnectivityToDomain; a null address list gives an empty one.
                        LanHost.L3Connectivity.AddressFormat.ipv4 -> Device.Level3Connectivity.AddressFormat.IPV4
                        LanHost.L3Connectivity.AddressFormat.ipv6 -> Device.Level3Connectivity.AddressFormat.IPV6
                        else -> Device.Level3Connectivity.AddressFormat.UNKNOWN
                    },
                    status = if (l3.reachable) {
                        Device.ConnectivityStatus.Reachable(
                            isActive = l3.active,
                            lastActivity = l3.lastActivity
                        )
                    } else {
                        Device.ConnectivityStatus.Unreachable(l3.lastTimeReachable)
                    }
                )
            }.orEmpty(),
            lanInterface = lanHost.lanInterface,
            accessPoint = lanHost.accessPoint?.let { accessPoint ->
                val connectionType = when (accessPoint.connectivityType) {
                    // This when lists each connectivity type with no else, so a new API value
                    // needs a domain value before this compiles.
                    LanHost.AccessPoint.ConnectivityType.wifi -> AccessPoint.ConnectionType.WIFI
                    LanHost.AccessPoint.ConnectivityType.ethernet -> AccessPoint.ConnectionType.ETHERNET
                    LanHost.AccessPoint.ConnectivityType.freeplug -> AccessPoint.ConnectionType.FREEPLUG
                    LanHost.AccessPoint.ConnectivityType.unknown -> AccessPoint.ConnectionType.UNKNOWN
                }
                // Signal and band are null when the access point reports no Wi-Fi
                // information.
                val signal = accessPoint.wifiInformation?.signal
                val band = WifiBandToDomain(accessPoint.wifiInformation?.band)
                // Both branches build the same domain access point; callers find the repeater or
                // gateway behind it by its uid.
                when (accessPoint.type) {
                    LanHost.AccessPoint.Type.repeater -> AccessPoint(
                        accessPoint.mac,
                        accessPoint.rxRate,
                        accessPoint.txRate,
                        connectionType,
                        accessPoint.uid,
                        signal,
                        band
                    )
                    LanHost.AccessPoint.Type.gateway -> AccessPoint(
                        accessPoint.mac,
                        accessPoint.rxRate,
                        accessPoint.txRate,
                        connectionType,
                        accessPoint.uid,
                        signal,
                        band
                    )
                }
            },

            networkControl = lanHost.networkControl?.let {
                // Only the denied mode counts as paused, and a host without networkControl gets
                // null.
                Device.NetworkControl(
                    id = it.id,
                    profileName = it.name,
                    profileId = it.profileId,
                    isPaused = it.currentMode == ParentalControlConfiguration.Mode.denied
                )
            }
        )
    }
}
