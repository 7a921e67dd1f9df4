/*
 * Holds the analytics repository for the home network and declares no methods.
 */
package networkapp.domain.analytics.network.home.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsHomeNetworkUseCase(val repository: AnalyticsRepositoryImpl) {
}
