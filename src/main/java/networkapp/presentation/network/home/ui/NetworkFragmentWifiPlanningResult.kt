/*
 * Forwards the result posted back under the Wi-Fi planning key, unchanged, to the view model's
 * onWifiPlanningResult.
 */
package networkapp.presentation.network.home.ui

import networkapp.presentation.network.home.viewmodel.NetworkHomeViewModel
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanningResult

class NetworkFragmentWifiPlanningResult(private val viewModel: NetworkHomeViewModel) :
    (WifiPlanningResult) -> Unit {
    override fun invoke(result: WifiPlanningResult) {
        viewModel.onWifiPlanningResult(result)
    }
}
