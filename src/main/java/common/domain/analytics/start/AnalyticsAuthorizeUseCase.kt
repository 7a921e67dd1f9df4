/*
 * Exposes the given AnalyticsRepositoryImpl only through its AnalyticsRepository interface type.
 */
package common.domain.analytics.start

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.domain.analytics.common.repository.AnalyticsRepository

class AnalyticsAuthorizeUseCase(repository: AnalyticsRepositoryImpl) {
    val repository: AnalyticsRepository = repository
}
