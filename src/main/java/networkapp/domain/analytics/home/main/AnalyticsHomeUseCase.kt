/*
 * Holds an analytics repository, taking the concrete implementation but exposing only its
 * interface type.
 */
package networkapp.domain.analytics.home.main

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.domain.analytics.common.repository.AnalyticsRepository

class AnalyticsHomeUseCase(
    repository: AnalyticsRepositoryImpl
) {
    val repository: AnalyticsRepository = repository
}
