/*
 * Collects a box's Wi-Fi details for sharing: the main configuration, the guest configuration, the
 * guest accesses, and a QR code that joins a network. Guest data depends on the box's API version
 * from the box repository. Below the thresholds in MinApiVersions, older boxes fall back to the
 * plain Wi-Fi configuration. Both version checks throw IllegalStateException when the box reports
 * no API version. The QR payload is a WIFI: string with reserved characters escaped, which the QR
 * code repository then renders.
 */
package networkapp.domain.network.usecase

import android.graphics.Bitmap
import common.data.boxstore.repository.BoxRepositoryImpl
import common.data.qrcode.repository.local.LocalQrCodeRepositoryImpl
import common.domain.box.model.MinApiVersions
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networkapp.data.network.repository.WifiRepositoryImpl
import networkapp.domain.network.mapper.WifiSharingConfigurationDistinctMapper
import networkapp.domain.network.model.WifiConfigurationModel
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.model.WifiGuestAccesses
import networkapp.domain.network.model.WifiInfoModel

class WifiSharingUseCase @Inject constructor(
    val repository: WifiRepositoryImpl,
    val qrCodeRepository: LocalQrCodeRepositoryImpl,
    val boxRepository: BoxRepositoryImpl,
    wuc: WifiUseCase
) {

    suspend fun getMainWifiConfiguration(boxId: String): WifiConfigurationModel {
        return repository.getWifiConfiguration(boxId)
            .let(WifiSharingConfigurationDistinctMapper())
    }

    /**
     * Used only for boxes below EDITABLE_GUEST_WIFI, where the guest configuration is wrapped as a
     * Wifi configuration.
     */
    private suspend fun getLegacyGuestAccessConfiguration(boxId: String): WifiGuestAccesses.Configuration {
        return getGuestWifiConfiguration(boxId).let { WifiGuestAccesses.Configuration.Wifi(it) }
    }

    suspend fun getGuestWifiConfiguration(boxId: String): WifiConfigurationModel {
        return repository.getWifiConfiguration(boxId).let {
            val version = boxRepository.getBox(boxId).apiVersion
                ?: error("Api version not available")

            // On newer boxes, entries without a guest SSID are dropped and the rest use their
            // guest SSID as the SSID, so the mapper sees only guest networks. Older boxes get the
            // repository configuration unmapped.
            if (version >= MinApiVersions.GUEST_WIFI_DISTINCT_SSIDS) {
                val newInfo = it.wifiInfoList.mapNotNull { info ->
                    info.guestSsid?.let { guestSsid ->
                        WifiInfoModel(
                            bssId = info.bssId,
                            apId = info.apId,
                            ssid = guestSsid,
                            guestSsid = guestSsid,
                            isEnabled = info.isEnabled,
                            hideSsid = info.hideSsid,
                            key = info.key,
                            encryptionType = info.encryptionType,
                            band = info.band,
                            isWpsEnabled = info.isWpsEnabled,
                            state = info.state,
                            useSharedBssConfiguration = info.useSharedBssConfiguration
                        )
                    }
                }
                it.copy(wifiInfoList = newInfo)
                    .let(WifiSharingConfigurationDistinctMapper())
            } else {
                it
            }
        }
    }

    suspend fun getQrCode(
        ssid: String,
        password: String,
        type: WifiEncryptionType,
        imageWidth: Int
    ): Bitmap {
        // Every type other than WEP is written as WPA.
        val parsedType = if (type == WifiEncryptionType.WEP) "WEP" else "WPA"
        val parsedPassword = password.escape()
        // Example: SSID a;b, a WPA type and password p gives WIFI:S:a\;b;T:WPA;P:p;;
        return "WIFI:S:%s;T:%s;P:%s;;".format(ssid.escape(), parsedType, parsedPassword)
            .let { qrCodeRepository.generateQrCode(it, imageWidth) }
    }

    private companion object {
        /**
         * The backslash comes first so that backslashes added for later characters are not escaped
         * again; a;b becomes a\;b, not a\\;b.
         */
        val TO_ESCAPE = charArrayOf('\\', ';', ':', ',', '"')
    }

    // Prefixes each character reserved by the WIFI: QR code format with a backslash
    private fun String.escape() = TO_ESCAPE.fold(this) { acc, c -> acc.replace(c.toString(), "\\$c") }

    /**
     * The configuration is started before the accesses, so both requests run concurrently in this
     * scope, and a failure in either cancels the other.
     */
    suspend fun getWifiGuestAccesses(boxId: String): WifiGuestAccesses = coroutineScope {
        val apiVersion = boxRepository.getBox(boxId).apiVersion ?: error("Api version not available")
        val wifiConfig = async {
            if (apiVersion >= MinApiVersions.EDITABLE_GUEST_WIFI) {
                // This inner scope fetches the SSID list and the guest configuration in parallel.
                // Null SSIDs are skipped and duplicates collapse into the set.
                coroutineScope {
                    val existingSsids = async { repository.getWifiInfo(boxId).wifiInfoList.mapNotNull { it.ssid }.toSet() }
                    val guestConfiguration = async { repository.getWifiGuestAccessConfiguration(boxId) }

                    WifiGuestAccesses.Configuration.GuestWifi(guestConfiguration.await(), existingSsids.await())
                }
            } else {
                getLegacyGuestAccessConfiguration(boxId)
            }
        }

        WifiGuestAccesses(
            accesses = async { repository.getWifiGuestAccesses(boxId) }.await(),
            configuration = wifiConfig.await()
        )
    }
}
