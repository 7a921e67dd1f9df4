/*
 * Wraps the view model's fetchData call as a no-argument function that callers can simply invoke.
 */
package networkapp.presentation.network.wifisharing.home.ui

import networkapp.presentation.network.wifisharing.home.viewmodel.WifiSharingHomeViewModel

class WifiSharingHomeFetchData(private val viewModel: WifiSharingHomeViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.fetchData()
    }
}
