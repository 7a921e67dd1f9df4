/*
 * Refreshes the view model on the refresh result, ignoring the integer value it carries.
 */
package networkapp.presentation.network.home.ui

import networkapp.presentation.network.home.viewmodel.NetworkHomeViewModel

class NetworkFragmentIntegerHandler(
    private val model: NetworkHomeViewModel
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        model.refresh()
    }

}
