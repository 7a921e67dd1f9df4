/*
 * Keeps an analytics repository as a public property and defines no methods.
 */
package networkapp.domain.analytics.more

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsSupportUseCase(
    val repository: AnalyticsRepositoryImpl
) {
}
