/*
 * Builds the domain card for one band from its presentation Wi-Fi info. It copies the BSSID and
 * SSID, sends the password as the key, and translates the encryption type one-to-one into the
 * domain enum.
 */
package networkapp.presentation.network.wifisettings.common.mapper

import networkapp.domain.network.model.WifiConfigurationUpdate
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

/**
 * The configuration type is fixed per instance, so one mapper serves every band of a
 * configuration. The shared flag it produces is true only for UNIFIED.
 */
class WifiInfoToUpdate(
    val type: WifiConfigurationType
) : (WifiInfo) -> WifiConfigurationUpdate.WifiCard {
    override fun invoke(wifiInfo: WifiInfo): WifiConfigurationUpdate.WifiCard {
        return WifiConfigurationUpdate.WifiCard(
            bssId = wifiInfo.bssId,
            shared = type == WifiConfigurationType.UNIFIED,
            ssid = wifiInfo.ssid,
            key = wifiInfo.password,
            encryptionType = when (wifiInfo.encryption.type) {
                // The when is exhaustive over the presentation enum, so adding a type there fails
                // to compile until a domain counterpart is chosen. UNKNOWN maps to UNKNOWN.
                WifiEncryption.Type.WEP -> WifiEncryptionType.WEP
                WifiEncryption.Type.WPA_AES_TKIP -> WifiEncryptionType.WPA_AES_TKIP
                WifiEncryption.Type.WPA_TKIP -> WifiEncryptionType.WPA_TKIP
                WifiEncryption.Type.WPA_AES -> WifiEncryptionType.WPA_AES
                WifiEncryption.Type.WPA12_AES_TKIP -> WifiEncryptionType.WPA12_AES_TKIP
                WifiEncryption.Type.WPA2_AES_TKIP -> WifiEncryptionType.WPA2_AES_TKIP
                WifiEncryption.Type.WPA2_TKIP -> WifiEncryptionType.WPA2_TKIP
                WifiEncryption.Type.WPA2_AES -> WifiEncryptionType.WPA2_AES
                WifiEncryption.Type.WPA23_MRSNO -> WifiEncryptionType.WPA23_MRSNO
                WifiEncryption.Type.WPA23_AES -> WifiEncryptionType.WPA23_AES
                WifiEncryption.Type.WPA3_AES -> WifiEncryptionType.WPA3_AES
                WifiEncryption.Type.UNKNOWN -> WifiEncryptionType.UNKNOWN
            }
        )
    }
}
