/*
 * Retry action for the list's loading view. It puts the view model back into the loading state
 * before it requests the data again.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import networkapp.presentation.network.lan.dhcp.settings.viewmodel.DhcpSettingsViewModel

/**
 * Call [DhcpSettingsViewModel.loadData] after setting [DhcpSettingsViewModel.setLoading]
 */
internal class DhcpSettingsRetry(private val viewModel: DhcpSettingsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.setLoading()
        viewModel.loadData()
    }
}
