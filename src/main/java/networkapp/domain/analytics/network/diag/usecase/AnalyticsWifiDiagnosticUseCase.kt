package networkapp.domain.analytics.network.diag.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsWifiDiagnosticUseCase(val repository: AnalyticsRepositoryImpl) {
}
