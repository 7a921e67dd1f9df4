/*
 * Closed set of wifi states, so a when over them can be exhaustive; only DfsScan carries data, an
 * optional remaining time in seconds.
 */
package networkapp.domain.network.model

sealed class WifiState {
    data object Error : WifiState()
    data object Starting : WifiState()
    data object Stopping : WifiState()
    data object Started : WifiState()
    data object Stopped : WifiState()
    data object StoppedTemporarily : WifiState()
    data object StoppedByPlanning : WifiState()
    data object StoppedByPowerSaving : WifiState()
    data class DfsScan(val remainingSec: Int?) : WifiState()
}
