package networkapp.presentation.network.diagnostic.wifi.result.list.ui

import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import fr.evlevel.presentation.databinding.DiagnosticListFragmentBinding
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResults

/**
 * The status header above the result list (its state icon and title, grouped by diagnostic_list_header).
 */
internal val DiagnosticListFragmentBinding.diagnosticStatus: Group
    get() = diagnosticListHeader

/**
 * The header is shown once the diagnostic has results.
 */
internal fun Group.setDiagnosticStatus(diagnosticResults: DiagnosticResults) {
    isVisible = diagnosticResults.results.isNotEmpty()
}
