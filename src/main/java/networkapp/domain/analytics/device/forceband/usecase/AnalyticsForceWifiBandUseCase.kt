/*
 * Holds an analytics repository as a public property, with no methods.
 */
package networkapp.domain.analytics.device.forceband.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsForceWifiBandUseCase(
    val repository: AnalyticsRepositoryImpl
) {
}
