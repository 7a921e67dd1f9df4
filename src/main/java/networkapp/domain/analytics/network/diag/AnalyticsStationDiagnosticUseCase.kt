/*
 * Holds an analytics repository for station diagnostics, taking the concrete class but exposing
 * only the interface.
 */
package networkapp.domain.analytics.network.diag

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.domain.analytics.common.repository.AnalyticsRepository

class AnalyticsStationDiagnosticUseCase(
    repository: AnalyticsRepositoryImpl
) {
    val repository: AnalyticsRepository = repository
}
