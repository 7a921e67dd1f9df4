package networkapp.domain.device.model

import networkapp.domain.common.model.AccessPoint

/**
 * Represents a device
 *
 * @property id The device identifier
 * @property primaryName The principal name for the device
 * @property defaultName The default name for the device
 * @property hostType The host type
 * @property level2Identifier The Ethernet address or other Level 2 identifier
 * @property vendorName The Ethernet vendor name
 * @property status The device status
 * @property level3Connect The current level 3 connectivity addresses and their states
 * @property lanInterface The interface from which the address have been assigned
 * @property accessPoint For Wi-Fi devices, information about connection
 * @property networkControl The network control profile the device belongs to
 */
data class Device(
    val id: String,
    val primaryName: String,
    val defaultName: String,
    val hostType: HostType,
    val level2Identifier: Level2Identifier,
    val vendorName: String,
    val status: ConnectivityStatus,
    val lastTimeReachable: Long,
    val firstTimeReachable: Long,
    val level3Connect: List<Level3Connectivity>,
    val lanInterface: String?,
    val accessPoint: AccessPoint?,
    val networkControl: NetworkControl?,
    val isNew: Boolean = false,
    val canWakeOnLan: Boolean? = null
) {

    /**
     *  Represents Host device type
     *  @property type HostType related
     *  @property name Host type name
     *  @property icon Icon identifier
     */
    data class HostType(
        val type: Type,
        val name: String?,
        val icon: String?
    ) {
        /**
         * Type is non-null, so a host must map to some entry even when nothing specific fits;
         * OTHER and UNKNOWN are kept as two separate values.
         */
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
            IP_CAMERA,
            IP_PHONE,
            EVLEVEL_PLAYER,
            EVLEVEL_HD,
            NETWORKING_DEVICE,
            MULTIMEDIA_DEVICE,
            EVLEVEL_MINI,
            OTHER,
            UNKNOWN
        }
    }

    /**
     * Represents Layer 2 device identifier
     * @property type Defines layer2 identifier type
     * @property value Defines value for a specific L2 identifier
     */
    data class Level2Identifier(
        val type: String?,
        val value: String
    )

    /**
     * Represents Layer 3 device connectivity
     * @property address IP address
     * @property addressFormat [AddressFormat]
     * @property status [ConnectivityStatus]
     */
    data class Level3Connectivity(
        val address: String?,
        val addressFormat: AddressFormat,
        val status: ConnectivityStatus

    ) {
        /**
         * Represents IP Format
         */
        enum class AddressFormat {
            /**
             * UNKNOWN keeps addressFormat non-null when the format cannot be told; address itself
             * is nullable, so an entry may carry no address at all.
             */
            IPV4,
            IPV6,
            UNKNOWN
        }
    }

    /**
     * Reachable and active are independent flags, each with its own timestamp. Device also has its
     * own lastTimeReachable, and nothing here keeps it equal to this one.
     */
    data class ConnectivityStatus(
        val reachable: Boolean,
        val lastTimeReachable: Long,
        val active: Boolean,
        val lastActivity: Long
    )
    /**
     * Device holds this as nullable, so code reading profileId or isPaused must handle a device
     * with no control entry.
     */
    data class NetworkControl(
        val id: Long,
        val profileId: Long,
        val isPaused: Boolean,
        val profileName: String
    )
}
