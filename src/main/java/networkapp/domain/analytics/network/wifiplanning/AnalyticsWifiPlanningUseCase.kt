/*
 * Holds the analytics repository for Wi-Fi planning and declares no methods.
 */
package networkapp.domain.analytics.network.wifiplanning

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsWifiPlanningUseCase(val repository: AnalyticsRepositoryImpl)
