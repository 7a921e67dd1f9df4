package networkapp.domain.analytics.network.lan

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsLanSettingsUseCase(private val repository: AnalyticsRepositoryImpl)
