/*
 * Turns each band's Wi-Fi info into one settings page, keeping the input order. Each page holds
 * the band label, SSID, password, a string resource that names the encryption, and an optional
 * warning icon.
 */
package networkapp.presentation.network.wifisettings.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisettings.common.model.WifiSettingsUi

internal class WifiInfosToPages : (List<WifiInfo>) -> List<WifiSettingsUi.Page> {
    override fun invoke(infos: List<WifiInfo>): List<WifiSettingsUi.Page> {
        // One band-text mapper is created per call and reused for every page. An empty list gives
        // no pages.
        val toBand = WifiInfoBandToIndexedText()

        return infos.map { wifiInfo ->
            val encReplaced = when (wifiInfo.encryption.type) {
                // Every encryption type, UNKNOWN included, gets a label, so each page always has
                // encryption text to show.
                WifiEncryption.Type.WEP -> R.string.encryption_type_wep
                WifiEncryption.Type.WPA_AES_TKIP -> R.string.encryption_type_wpa_aes_tkip
                WifiEncryption.Type.WPA_TKIP -> R.string.encryption_type_wpa_tkip
                WifiEncryption.Type.WPA_AES -> R.string.encryption_type_wpa_aes
                WifiEncryption.Type.WPA12_AES_TKIP -> R.string.encryption_type_wpa12_aes_ccmp
                WifiEncryption.Type.WPA2_AES_TKIP -> R.string.encryption_type_wpa2_aes_tkip
                WifiEncryption.Type.WPA2_TKIP -> R.string.encryption_type_wpa2_tkip
                WifiEncryption.Type.WPA2_AES -> R.string.encryption_type_wpa2_aes
                WifiEncryption.Type.WPA23_MRSNO -> R.string.encryption_type_wpa23_mrsno
                WifiEncryption.Type.WPA23_AES -> R.string.encryption_type_wpa23_aes
                WifiEncryption.Type.WPA3_AES -> R.string.encryption_type_wpa3_aes
                WifiEncryption.Type.UNKNOWN -> R.string.encryption_type_unknown
            }
            val encIcon =
                when (wifiInfo.encryption.robustness) {
                    // Only UNSAFE robustness shows the error icon. Any other status leaves the
                    // icon null.
                    WifiEncryption.Status.UNSAFE -> R.drawable.ic_error
                    else -> null
                }

            // The arguments are positional, so their order must match the Page constructor: band
            // text, SSID, password, encryption label, then icon.
            WifiSettingsUi.Page(
                toBand(wifiInfo.band, wifiInfo.absoluteBandIndex),
                wifiInfo.ssid,
                wifiInfo.password,
                encReplaced,
                encIcon
            )
        }
    }
}
