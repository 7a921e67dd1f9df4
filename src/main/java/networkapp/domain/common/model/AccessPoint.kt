/*
 * Describes a network access point and derives a signal strength bucket from its raw signal. A
 * known signal is bucketed by dBm thresholds whatever the connection type; without one, Wi-Fi
 * reports UNKNOWN and every other type reports null.
 */
package networkapp.domain.common.model

data class AccessPoint(
    val mac: String?,
    val rxRate: Int?,
    val txRate: Int?,
    val type: ConnectionType,
    val uid: String?,
    val signal: Int?,
    val wifiBand: WifiBand?
) {
    val signalStrength
        get() = when {
            // Thresholds are checked from lowest up with strict comparisons, so -86 gives LOW and
            // -57 gives VERY_HIGH.
            signal != null -> when {
                signal < -86 -> SignalStrength.VERY_LOW
                signal < -78 -> SignalStrength.LOW
                signal < -70 -> SignalStrength.MEDIUM
                signal < -57 -> SignalStrength.HIGH
                else -> SignalStrength.VERY_HIGH
            }
            type == ConnectionType.WIFI -> SignalStrength.UNKNOWN
            // No signal for non Wi-Fi connections
            else -> null
        }

    enum class ConnectionType {
        WIFI,
        ETHERNET,
        FREEPLUG,

        /** Value returned when the connection type is not recognized */
        UNKNOWN
    }

    enum class WifiBand {
        _2_4G,
        _5G,
        _6G,
        UNKNOWN
    }

    enum class SignalStrength {
        /**  < -86 dBm  */
        VERY_LOW,

        /**   < -78 dBm  */
        LOW,

        /**   < -70 dBm  */
        MEDIUM,

        /**   < -57 dBm  */
        HIGH,

        /**  >= -57 dBm  */
        VERY_HIGH,
        /**
         * Produced only for Wi-Fi points whose signal is null.
         */
        UNKNOWN
    }
}
