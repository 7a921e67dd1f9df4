/*
 * Pairs the local-device Wi-Fi use case with the analytics repository and declares no methods.
 */
package common.domain.analytics.wifi.local

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.domain.pairing.usecase.LocalDeviceWifiUseCase

class AnalyticsLocalWifiUseCase(
    val useCase: LocalDeviceWifiUseCase,
    val repository: AnalyticsRepositoryImpl,
) {

}
