package networkapp.domain.analytics.network.diag.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsStationDiagnosticUseCase(private val repository: AnalyticsRepositoryImpl)
