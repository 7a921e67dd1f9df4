/*
 * Declares a function object that takes DisplayInfo.WifiPlanning and returns an Int.
 */
package networkapp.presentation.network.home.mapper

import networkapp.presentation.network.home.model.DisplayInfo

class DisplayWifiPlanningToMessageResIdMapper : (DisplayInfo.WifiPlanning) -> Int {
	override fun invoke(info: DisplayInfo.WifiPlanning): Int = TODO()
}
