/*
 * Collapses the detailed domain Wi-Fi state into the smaller set of presentation states.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiState
import networkapp.presentation.network.common.model.WifiState as PresentationWifiState

object WifiInfoStateToPresentation : (WifiState) -> PresentationWifiState {
    override fun invoke(state: WifiState): PresentationWifiState = when (state) {
        // A DFS scan still counts as starting, and a power-saving stop counts as started. Stopping
        // and stopped are shown as an error. Only planned and temporary stops become disabled
        // states.
        WifiState.Starting,
        is WifiState.DfsScan -> PresentationWifiState.Enabled.Starting
        WifiState.Started,
        WifiState.StoppedByPowerSaving -> PresentationWifiState.Enabled.Started
        WifiState.Error,
        WifiState.Stopping,
        WifiState.Stopped -> PresentationWifiState.Enabled.Error
        WifiState.StoppedByPlanning -> PresentationWifiState.Disabled.Planning
        WifiState.StoppedTemporarily -> PresentationWifiState.Disabled.Temporarily
    }
}
