/*
 * Translates the domain's reason for disabled Wi-Fi into the presentation one, name for name. The
 * when has no else branch, so adding a domain state breaks compilation until a matching branch is
 * added here.
 */
package networkapp.presentation.remote.discovery.mapper

import networkapp.domain.network.model.WifiGlobalState.State.Disabled as NetworkappWifiState
import networkapp.presentation.network.common.model.WifiState.Disabled as PresentationWifiState

object WifiStateToPresentation : (NetworkappWifiState) -> PresentationWifiState {
    override fun invoke(state: NetworkappWifiState): PresentationWifiState {
        return when (state) {
            NetworkappWifiState.Configuration -> PresentationWifiState.Configuration
            NetworkappWifiState.Planning -> PresentationWifiState.Planning
        }
    }
}
