/*
 * Holds the analytics repository for LAN settings and declares no methods.
 */
package networkapp.domain.analytics.network.lan

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsLanSettingsUseCase(val repository: AnalyticsRepositoryImpl)
