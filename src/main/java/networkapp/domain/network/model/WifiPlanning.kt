/*
 * Holds a wifi schedule as a grid of on/off flags, with an enabled switch and an optional
 * resolution.
 */
package networkapp.domain.network.model

data class WifiPlanning(
        val isEnabled: Boolean,
        val resolution: Int?,
        val planning: List<List<Boolean>>,
        val canShowHelp: Boolean = false
) {

    /**
     * canShowHelp is left out, so plannings that differ only in that flag are equal; hashCode
     * leaves it out too, keeping both consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WifiPlanning) return false

        if (isEnabled != other.isEnabled) return false
        if (planning != other.planning) return false
        if (resolution != other.resolution) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isEnabled.hashCode()
        result = 31 * result + planning.hashCode()
        result = 31 * result + (resolution?.hashCode() ?: 0)
        return result
    }
}
