/*
 * Holds a list of wifi info entries with config flags and folds their states into one aggregated
 * state, checking cases in priority order.
 */
package networkapp.domain.network.model

/**
 * Wifi config model
 */
data class WifiConfigurationModel(
    /**
     * List of wifi information
     */
    val wifiInfoList: List<WifiInfoModel>,
    /**
     * Distinct config
     */
    val distinct: Boolean,
    /**
     * Extended Ssids
     */
    val extendedSsids: List<String>?,
    /**
     * Can Use the weakest encryption possible
     */
    val canUseWeakestEncryption: Boolean
) {
    /**
     * Aggregated state
     */
    fun getAggregatedState() = when {
        wifiInfoList.isEmpty() -> WifiState.Error
        wifiInfoList.all { it.state == WifiState.Stopped || it.state == WifiState.Stopping } -> WifiState.Stopped
        // A single Started entry outranks any Starting one, since this branch is checked first.
        wifiInfoList.any { it.state == WifiState.Started } -> WifiState.Started
        wifiInfoList.any { it.state == WifiState.Starting } -> WifiState.Starting
        // Reached only when nothing is started or starting and not every entry is stopped; e.g.
        // [Stopped, StoppedByPlanning] gives StoppedByPlanning.
        wifiInfoList.any { it.state !is WifiState.DfsScan } -> {
            if (wifiInfoList.any { it.state == WifiState.StoppedByPlanning }) WifiState.StoppedByPlanning
            else WifiState.Error
        }
        else -> wifiInfoList.first { it.state is WifiState.DfsScan }.state
    }
}
