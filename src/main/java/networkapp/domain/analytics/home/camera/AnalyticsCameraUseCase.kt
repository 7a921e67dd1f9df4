/*
 * Exposes an analytics repository as a property and defines no operations.
 */
package networkapp.domain.analytics.home.camera

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsCameraUseCase(
    val repository: AnalyticsRepositoryImpl
) {
}
