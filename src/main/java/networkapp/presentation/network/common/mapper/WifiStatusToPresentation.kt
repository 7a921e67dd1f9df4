/*
 * Derives the presentation Wi-Fi state from a domain status, checking the global switch first.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiGlobalState
import networkapp.domain.network.model.WifiStatus
import networkapp.presentation.network.common.model.WifiState

class WifiStatusToPresentation : (WifiStatus) -> WifiState {
    /**
     * Globally disabled states map directly. Only in the enabled case is the configuration's
     * aggregated state read and passed through WifiInfoStateToPresentation.
     */
    override fun invoke(status: WifiStatus): WifiState = when (status.globalState.state) {
        WifiGlobalState.State.Disabled.Configuration -> WifiState.Disabled.Configuration
        WifiGlobalState.State.Disabled.Planning -> WifiState.Disabled.Planning
        is WifiGlobalState.State.Enabled -> WifiInfoStateToPresentation(status.configuration.getAggregatedState())
    }
}
