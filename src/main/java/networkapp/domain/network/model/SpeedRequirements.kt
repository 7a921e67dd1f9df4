package networkapp.domain.network.model

/**
 * Holds a recommended and a required bandwidth for each of four usage kinds.
 */
data class SpeedRequirements(
    val uhdVideo: Requirement,
    val browsing: Requirement,
    val emailing: Requirement,
    val hdTv: Requirement,
) {

    /**
     * Recommend and required application value
     *
     * @property recommendedBw recommended speed value
     * @property requiredBw required speed value
     */
    data class Requirement(
        val recommendedBw: Int,
        val requiredBw: Int,
    )
}
