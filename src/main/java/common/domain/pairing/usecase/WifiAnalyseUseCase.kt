/*
 * Classifies the current SSID as the known secure network, as unknown, or as any other name.
 */
package common.domain.pairing.usecase

import common.data.localwifi.repository.LocalWifiRepositoryImpl
import common.domain.pairing.model.LocalWifiSsid

class WifiAnalyseUseCase(
    private val localWifiRepository: LocalWifiRepositoryImpl
) {
    suspend fun getLocalWifiSsid(): LocalWifiSsid {
        val ssid = localWifiRepository.getSsid()
        val lowerCaseSsid = ssid?.lowercase()
        return when {
            // The comparison is made after lowercasing, so any letter case matches; a null SSID
            // fails this test and falls through to Unknown.
            lowerCaseSsid == "freewifi_secure" -> LocalWifiSsid.FreewifiSecure
            ssid == null -> LocalWifiSsid.Unknown
            else -> LocalWifiSsid.OtherSsid(ssid)
        }
    }
}
