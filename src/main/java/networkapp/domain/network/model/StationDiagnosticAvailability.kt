/*
 * Models station-diagnostic availability: not available, available, or blocked because the carried
 * BoxModel is outdated.
 */
package networkapp.domain.network.model

import common.domain.box.model.BoxModel

sealed interface StationDiagnosticAvailability {
    data object NotAvailable : StationDiagnosticAvailability
    data class BoxOutdated(val box: BoxModel) : StationDiagnosticAvailability
    data object Available : StationDiagnosticAvailability
}
