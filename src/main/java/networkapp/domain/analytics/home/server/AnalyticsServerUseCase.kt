/*
 * Wraps an analytics repository as a public property and defines no methods.
 */
package networkapp.domain.analytics.home.server

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsServerUseCase(
    val repository: AnalyticsRepositoryImpl
) {
}
