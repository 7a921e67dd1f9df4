/*
 * Holds an analytics repository in a public property, with no methods.
 */
package networkapp.domain.analytics.home.wifiguest

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsWifiGuestUseCase(
    val repository: AnalyticsRepositoryImpl
) {
}
