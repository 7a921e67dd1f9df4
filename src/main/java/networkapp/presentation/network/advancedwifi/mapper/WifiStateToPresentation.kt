/*
 * Maps the domain Wi-Fi state to the presentation radio state, passing the DFS scan's remaining
 * seconds into Scanning.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.WifiState
import networkapp.presentation.network.common.model.RadioConfiguration.State

class WifiStateToPresentation : (WifiState) -> State {
    /**
     * Because the when is used as an expression, it must cover every WifiState.
     */
    override fun invoke(state: WifiState) = when (state) {
        WifiState.Started -> State.Active
        is WifiState.DfsScan -> State.Scanning(state.remainingSec)
        WifiState.Starting -> State.Starting
        // A stop still in progress is shown as already stopped.
        WifiState.Stopping, WifiState.Stopped -> State.Stopped
        WifiState.Error -> State.Error
        WifiState.StoppedByPlanning -> State.StoppedByPlanning
        WifiState.StoppedByPowerSaving -> State.StoppedByPowerSaving
        WifiState.StoppedTemporarily -> State.StoppedTemporarily
    }
}
