/*
 * Whether station diagnostics can be set up, or why not: the given box needs an update, or the WAN
 * is down.
 */
package networkapp.domain.network.model

import common.domain.box.model.BoxModel

sealed interface StationDiagnosticSetupState {

    data object Available : StationDiagnosticSetupState

    sealed interface NotAvailable : StationDiagnosticSetupState {

        data class NeedUpdate(
            val box: BoxModel,
        ) : NotAvailable

        data object WanDown : NotAvailable
    }
}
