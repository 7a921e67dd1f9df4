/*
 * Two-case outcome of a diagnostic request: Ok carries a box id, and NeedsUpdate carries the Box
 * itself.
 */
package networkapp.presentation.network.diagnostic.wifi.common.model

import common.presentation.common.model.Box

sealed class DiagnosticRequestResult {
    data class Ok(val boxId: String) : DiagnosticRequestResult()
    data class NeedsUpdate(val box: Box) : DiagnosticRequestResult()
}
