package networkapp.domain.analytics.network.settings

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsWifiSettingsUseCase(private val repository: AnalyticsRepositoryImpl)
