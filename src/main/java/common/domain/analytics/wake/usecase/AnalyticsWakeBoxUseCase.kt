/*
 * Stores the analytics repository passed in and declares no methods.
 */
package common.domain.analytics.wake.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsWakeBoxUseCase(val repository: AnalyticsRepositoryImpl) {


}
