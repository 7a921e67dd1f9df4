/*
 * Wraps the view model's data load in a no-argument function so the fragment can trigger it as a
 * callable.
 */
package networkapp.presentation.network.diagnostic.station.check.ui

import networkapp.presentation.network.diagnostic.station.check.viewmodel.DiagnosticProcessingViewModel

internal class DiagnosticProcessingLoadData(
    private val viewModel: DiagnosticProcessingViewModel
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            loadData()
        }
    }
}
