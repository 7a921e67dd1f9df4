/*
 * Keeps an analytics repository in a public property, with no methods.
 */
package networkapp.domain.analytics.home.player

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsPlayerUseCase(
    val repository: AnalyticsRepositoryImpl
) {
}
