/*
 * Holds the given analytics repository and defines no methods of its own.
 */
package common.domain.analytics.wifi.help

import common.data.analytics.repository.AnalyticsRepositoryImpl

class AnalyticsWifiHelpUseCase(val repository: AnalyticsRepositoryImpl) {


}
