/*
 * Grades four uses of the connection, each LIMITED, GOOD or EXCELLENT.
 */
package networkapp.domain.network.model

data class NetworkUsage(
    val email: Level,
    val internet: Level,
    val hdTv: Level,
    val uhdVideo: Level
) {
    enum class Level {
        LIMITED,
        GOOD,
        EXCELLENT
    }
}
