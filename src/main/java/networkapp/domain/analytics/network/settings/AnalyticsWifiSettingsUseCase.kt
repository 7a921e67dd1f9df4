/*
 * Holds the analytics repository for Wi-Fi settings and declares no methods.
 */
package networkapp.domain.analytics.network.settings

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsWifiSettingsUseCase(val repository: AnalyticsRepositoryImpl)
