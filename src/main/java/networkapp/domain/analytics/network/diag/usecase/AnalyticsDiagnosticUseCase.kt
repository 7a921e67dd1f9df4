/*
 * Wraps the analytics repository for diagnostics without adding any tracking methods.
 */
package networkapp.domain.analytics.network.diag.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsDiagnosticUseCase(val repository: AnalyticsRepositoryImpl) {
}
