/*
 * A value pairing a usage type with a quality level, with one enum for each axis.
 */
package networkapp.presentation.network.diagnostic.station.result.common.model

data class NetworkUsage(
    val type: Type,
    val level: Level
) {
    enum class Type {
        EMAIL,
        INTERNET,
        HD_TV,
        UHD_VIDEO
    }

    enum class Level {
        LIMITED,
        GOOD,
        EXCELLENT
    }
}
