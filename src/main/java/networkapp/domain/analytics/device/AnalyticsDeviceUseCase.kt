/*
 * Wraps an analytics repository as a public property and defines no methods.
 */
package networkapp.domain.analytics.device

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsDeviceUseCase(
    val repository: AnalyticsRepositoryImpl
) {
}
