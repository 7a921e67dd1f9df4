/*
 * Converts a domain Wi-Fi planning into the presentation model, selecting day index 0.
 */
package networkapp.presentation.network.wifiplanning.configuration.mapper

import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.domain.network.model.WifiPlanning as DomainWifiPlanning

class WifiPlanningDomainToPresentation : (DomainWifiPlanning) -> WifiPlanning {
    /**
     * isUnified: distinct() leaves at most one day list when all days match or planning is empty.
     */
    override fun invoke(wifiPlanning: DomainWifiPlanning) = WifiPlanning(
        isEnabled = wifiPlanning.isEnabled,
        isUnified = wifiPlanning.planning.distinct().size <= 1,
        selectedDayIndex = 0,
        planning = wifiPlanning.planning,
        showHelp = wifiPlanning.canShowHelp
    )
}
