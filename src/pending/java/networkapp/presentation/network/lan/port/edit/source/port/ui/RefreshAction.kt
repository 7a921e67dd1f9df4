/*
 * Wraps the view model's refresh in a function with no arguments, so a view can start it without
 * holding the view model.
 */
package networkapp.presentation.network.lan.port.edit.source.port.ui

import networkapp.presentation.network.lan.port.edit.source.port.viewmodel.PortForwardSourcePortViewModel

internal class RefreshAction(
    private val viewModel: PortForwardSourcePortViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.refresh()
    }
}
