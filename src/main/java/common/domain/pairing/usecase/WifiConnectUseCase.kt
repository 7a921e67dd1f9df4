/*
 * Holds the local Wi-Fi and network repositories as public properties and declares no behaviour of
 * its own.
 */
package common.domain.pairing.usecase

import common.data.localwifi.repository.LocalWifiRepositoryImpl
import common.data.system.repository.NetworkRepositoryImpl

class WifiConnectUseCase(
    val repository: LocalWifiRepositoryImpl,
    val networkRepository: NetworkRepositoryImpl
)
