package networkapp.domain.device.main.model

import networkapp.domain.common.model.AccessPoint

/**
 * A device of the box's LAN.
 *
 * @property primaryName the name set by the user, else the default name
 * @property lastTimeReachable when the device was last reachable, in ms
 * @property firstTimeReachable when the device was first active, in ms
 * @property sessionStart start of the current Wi-Fi session, in ms; null without one
 * @property isNew true while the device is newer than the user's last look at the list
 */
data class Device(
    val id: String,
    val primaryName: String,
    val isPrimaryNameManual: Boolean,
    val defaultName: String,
    val aliases: List<String>,
    val hostType: HostType,
    val level2Identifier: Level2Identifier,
    val vendorName: String,
    val status: ConnectivityStatus,
    val lastTimeReachable: Long,
    val firstTimeReachable: Long,
    val sessionStart: Long?,
    val level3Connect: List<Level3Connectivity>,
    val lanInterface: String?,
    val accessPoint: AccessPoint?,
    val networkControl: NetworkControl?,
    val isNew: Boolean = false,
    val canWakeOnLan: Boolean? = null,
    val canBeBlocked: Boolean = false
) {
    data class HostType(
        val type: Type,
        val name: String?,
        val icon: String?,
        val category: Category
    ) {
        /** Declared in the order that LanRepositoryImpl.updateDevice maps to the box's types by ordinal. */
        enum class Type {
            WORKSTATION,
            LAPTOP,
            SMARTPHONE,
            TABLET,
            PRINTER,
            GAME_CONSOLE,
            TV,
            NAS,
            CAR,
            WATCH,
            LIGHT,
            OUTLET,
            APPLIANCES,
            THERMOSTAT,
            SHUTTER,
            IP_CAMERA,
            IP_PHONE,
            EVLEVEL_PLAYER,
            NETWORKING_DEVICE,
            MULTIMEDIA_DEVICE,
            OTHER,
            UNKNOWN
        }

        enum class Category {
            NETWORK,
            MULTIMEDIA,
            HOME,
            PERSONAL_DEVICE,
            OTHER
        }
    }

    data class Level2Identifier(
        val type: String,
        val value: String
    )

    data class Level3Connectivity(
        val address: String?,
        val addressFormat: AddressFormat,
        val status: ConnectivityStatus
    ) {
        enum class AddressFormat {
            IPV4,
            IPV6,
            UNKNOWN
        }
    }

    sealed interface ConnectivityStatus {
        data class Reachable(val isActive: Boolean, val lastActivity: Long) : ConnectivityStatus

        data class Unreachable(val lastTimeReachable: Long) : ConnectivityStatus

        /** Denied by the MAC filter */
        data object Blocked : ConnectivityStatus
    }

    /**
     * The parental-control profile the device belongs to; paused while the profile denies access.
     */
    data class NetworkControl(
        val id: Long,
        val profileName: String,
        val profileId: Long,
        val isPaused: Boolean
    )
}
