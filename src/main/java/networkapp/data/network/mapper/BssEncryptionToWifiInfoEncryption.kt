/*
 * Translates the API's BSS encryption mode into the domain WifiEncryptionType used by the WifiInfo
 * mappers and by BssConfigurationToDomainMapper.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.WifiEncryptionType

/**
 * Convert Bss encryption to [WifiEncryptionType]
 */
internal object BssEncryptionToWifiInfoEncryption : (WifiConfiguration.Bss.Configuration.Encryption?) -> WifiEncryptionType {

    /**
     * Null and any mode not listed give UNKNOWN, so callers can pass a missing encryption straight
     * in.
     */
    override fun invoke(encryption: WifiConfiguration.Bss.Configuration.Encryption?) = when (encryption) {
        WifiConfiguration.Bss.Configuration.Encryption.wep -> WifiEncryptionType.WEP
        WifiConfiguration.Bss.Configuration.Encryption.wpa_psk_tkip -> WifiEncryptionType.WPA_TKIP
        // In the API names, psk_auto maps to the combined AES_TKIP types and psk_ccmp to the
        // AES-only ones. For example, wpa2_psk_auto gives WPA2_AES_TKIP.
        WifiConfiguration.Bss.Configuration.Encryption.wpa_psk_auto -> WifiEncryptionType.WPA_AES_TKIP
        WifiConfiguration.Bss.Configuration.Encryption.wpa_psk_ccmp -> WifiEncryptionType.WPA_AES
        // wpa12 has only this auto mode mapped, so any other wpa12 value would fall to UNKNOWN.
        WifiConfiguration.Bss.Configuration.Encryption.wpa12_psk_auto -> WifiEncryptionType.WPA12_AES_TKIP
        WifiConfiguration.Bss.Configuration.Encryption.wpa2_psk_tkip -> WifiEncryptionType.WPA2_TKIP
        WifiConfiguration.Bss.Configuration.Encryption.wpa2_psk_auto -> WifiEncryptionType.WPA2_AES_TKIP
        WifiConfiguration.Bss.Configuration.Encryption.wpa2_psk_ccmp -> WifiEncryptionType.WPA2_AES
        // The mrsno variant of wpa23 ccmp gets its own type instead of sharing WPA23_AES.
        WifiConfiguration.Bss.Configuration.Encryption.wpa23_psk_ccmp_mrsno -> WifiEncryptionType.WPA23_MRSNO
        WifiConfiguration.Bss.Configuration.Encryption.wpa23_psk_ccmp -> WifiEncryptionType.WPA23_AES
        WifiConfiguration.Bss.Configuration.Encryption.wpa3_psk_ccmp -> WifiEncryptionType.WPA3_AES
        else -> WifiEncryptionType.UNKNOWN
    }
}
