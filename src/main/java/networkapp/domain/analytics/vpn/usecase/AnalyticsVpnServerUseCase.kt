/*
 * Holds a single AnalyticsRepositoryImpl in a public property and declares no logic.
 */
package networkapp.domain.analytics.vpn.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsVpnServerUseCase(val repository: AnalyticsRepositoryImpl)
