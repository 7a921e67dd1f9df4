/*
 * Declares a titled diagnostic list row, with a separate ViewType enum naming two row kinds:
 * collapsed OK results and diagnostic result.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.diagnostic.wifi.common.model.BaseDiagnosticItem

interface DiagnosticListItem : BaseDiagnosticItem {
    val title: ParametricStringUi

    enum class ViewType {
        COLLAPSED_OK_RESULTS,
        DIAGNOSTIC_RESULT
    }
}
