/*
 * Models one LAN host as read from JSON by Gson, with nested types for its layer-2 identifier,
 * layer-3 addresses, discovered names, access point link and network control profile. Enum
 * constant names and property names serve as the wire names, with @SerializedName only where a
 * Kotlin name cannot match. Two computed properties derive a single IP and MAC from the nested
 * data, so callers need not walk the lists themselves.
 */
package fr.evlevel.android.fbxosapi.api.entity

import com.google.gson.annotations.SerializedName

data class LanHost(
        val id: String,
        val primaryName: String?,
        val defaultName: String?,
        val hostType: Type?,
        val primaryNameManual: Boolean,
        val l2ident: L2ID?,
        val vendorName: String?,
        val persistent: Boolean,
        val reachable: Boolean,
        val lastTimeReachable: Long,
        val active: Boolean,
        val lastActivity: Long,
        val firstActivity: Long,
        val names: ArrayList<Name>?,
        val l3connectivities: ArrayList<L3Connectivity>?,
        @SerializedName("interface") val lanInterface: String?,
        val accessPoint: AccessPoint?,
        val networkControl: NetworkControl?
) {
    /**
     * Returns the addr of the first reachable entry in list order, which may be IPv4 or IPv6 since
     * af is not checked. It is null when the list is null, when no entry is reachable, or when
     * that entry has no addr.
     */
    val ipAddress: String? get() = l3connectivities?.find { l3 -> l3.reachable }?.addr
    /**
     * An empty l2ident id is treated the same as a missing one. For example, l2ident null and id
     * "ether-x" gives "x".
     */
    val macAddress: String get() {
        val l2Id = l2ident?.id
        // Without an L2 identifier, the MAC is derived from the host id ("ether-<mac>")
        return if (l2Id.isNullOrEmpty()) {
            // replace removes every occurrence, not just a prefix, and an id without it is
            // returned unchanged.
            id.replace("ether-", "")
        } else {
            l2Id
        }
    }

    /**
     * Constant names are matched against the JSON strings, so renaming one stops that value from
     * matching.
     */
    enum class Type {
        workstation,
        laptop,
        smartphone,
        tablet,
        printer,
        vg_console,
        television,
        nas,
        ip_camera,
        ip_phone,
        evlevel_player,
        evlevel_hd,
        evlevel_crystal,
        evlevel_mini,
        evlevel_delta,
        evlevel_one,
        evlevel_wifi,
        evlevel_pop,
        networking_device,
        multimedia_device,
        car,
        watch,
        light,
        outlet,
        appliances,
        thermostat,
        shutter,
        other
    }

    enum class Category {
        personal_device,
        network,
        multimedia,
        home,
        other
    }

    data class Name(
            val name: String?,
            val source: Source
    ) {
        enum class Source {
            dhcp,
            netbios,
            mdns,
            upnp
        }
    }

    data class AccessPoint(
            val mac: String,
            val type: Type,
            val connectivityType: ConnectivityType,
            val uid: String?,
            val wifiInformation: WifiInformation?,
            val ethernetInformation: EthernetInformation?,
            val rxRate: Int?,
            val txRate: Int?
    ) {
        enum class Type {
            repeater,
            gateway
        }

        data class WifiInformation(
                val band: Band?,
                val signal: Int,
                val ssid: String,
                val bssid: String,
                val phyTxRate: Long,
                val phyRxRate: Long,
                val standard: String,
                val sessDuration: Long?
        ) {
            enum class Band {
                @SerializedName("2d4g")
                _2_4g,
                @SerializedName("5g")
                _5g,
                @SerializedName("6g")
                _6g,
            }
        }

        /**
         * Reuses the switch port enums, so these fields follow the values defined in
         * SwitchPortStatus.
         */
        data class EthernetInformation(
                val duplex: SwitchPortStatus.Duplex,
                val speed: String,
                val link: SwitchPortStatus.Link
        )

        enum class ConnectivityType {
            freeplug,
            ethernet,
            wifi,
            unknown
        }
    }

    data class L2ID(
            val id: String,
            val type: String?
    )

    /**
     * ipAddress reads only addr and reachable from these entries.
     */
    data class L3Connectivity(
            val addr: String?,
            val af: AddressFormat,
            val reachable: Boolean,
            val lastTimeReachable: Long,
            val active: Boolean,
            val lastActivity: Long
    ) {
        enum class AddressFormat {
            ipv4,
            ipv6
        }
    }

    /**
     * currentMode uses the mode enum from ParentalControlConfiguration.
     */
    data class NetworkControl(
            val id: Long,
            val currentMode: ParentalControlConfiguration.Mode,
            val profileId: Long,
            val name: String
    )
}
