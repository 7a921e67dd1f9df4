/*
 * Holds the analytics repository for station diagnostics and declares no methods.
 */
package networkapp.domain.analytics.network.diag.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsStationDiagnosticUseCase(val repository: AnalyticsRepositoryImpl)
