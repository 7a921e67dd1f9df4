/*
 * Keeps the given analytics repository and declares no methods of its own.
 */
package common.domain.analytics.start.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsPairingUseCase(val repository: AnalyticsRepositoryImpl) {

}
