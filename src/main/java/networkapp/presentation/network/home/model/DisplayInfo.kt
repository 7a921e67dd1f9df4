/*
 * Messages the network home screen can display: a Wi-Fi key copied notice, and planning enabled or
 * disabled notices that carry the planning type.
 */
package networkapp.presentation.network.home.model

import networkapp.presentation.network.home.model.NetworkHome.StandbyStatus.PlanningType

sealed interface DisplayInfo {
    data object WifiKeyCopied : DisplayInfo

    sealed interface WifiPlanning : DisplayInfo {
        data class Disabled(val planningType: PlanningType) : WifiPlanning
        data class Enabled(val planningType: PlanningType) : WifiPlanning
    }
}
