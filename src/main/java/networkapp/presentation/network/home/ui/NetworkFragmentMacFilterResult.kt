/*
 * Passes the MAC filter type posted back under the MAC filter result key straight to the view
 * model's onMacFilterResult.
 */
package networkapp.presentation.network.home.ui

import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.home.viewmodel.NetworkHomeViewModel

class NetworkFragmentMacFilterResult(private val viewModel: NetworkHomeViewModel) :
    (MacFilterType) -> Unit {
    override fun invoke(type: MacFilterType) {
        viewModel.onMacFilterResult(type)
    }
}
