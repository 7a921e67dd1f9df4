/*
 * Exposes an analytics repository as a property and declares no operations.
 */
package networkapp.domain.analytics.home.wanstate

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsWanStateUseCase(
    val repository: AnalyticsRepositoryImpl
) {
}
