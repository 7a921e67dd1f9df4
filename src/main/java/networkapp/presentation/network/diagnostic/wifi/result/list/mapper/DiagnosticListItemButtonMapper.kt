/*
 * Declares, without implementing, a function type that turns a list of results into the diagnostic
 * list's button model.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.mapper

import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticListUi

abstract class DiagnosticListItemButtonMapper : (List<DiagnosticResult>) -> DiagnosticListUi.DiagnosticButton
