/*
 * Maps a domain Wi-Fi encryption choice to the API's BSS encryption value, pairing AES with ccmp,
 * TKIP with tkip, and AES plus TKIP with auto for each WPA generation.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration.Bss.Configuration.Encryption
import networkapp.domain.network.model.WifiEncryptionType

object WifiInfoEncryptionToBssEncryption : (@JvmSuppressWildcards WifiEncryptionType) -> Encryption {
    override fun invoke(encryption: WifiEncryptionType): Encryption {
        // Any type not listed here falls back to wpa2_psk_ccmp, so the result is always one of the
        // ten encryption values named below.
        return when (encryption) {
            WifiEncryptionType.WPA3_AES -> Encryption.wpa3_psk_ccmp
            WifiEncryptionType.WPA23_AES -> Encryption.wpa23_psk_ccmp
            WifiEncryptionType.WPA2_AES -> Encryption.wpa2_psk_ccmp
            WifiEncryptionType.WPA2_AES_TKIP -> Encryption.wpa2_psk_auto
            WifiEncryptionType.WPA2_TKIP -> Encryption.wpa2_psk_tkip
            WifiEncryptionType.WPA12_AES_TKIP -> Encryption.wpa12_psk_auto
            WifiEncryptionType.WPA_AES -> Encryption.wpa_psk_ccmp
            WifiEncryptionType.WPA_AES_TKIP -> Encryption.wpa_psk_auto
            WifiEncryptionType.WPA_TKIP -> Encryption.wpa_psk_tkip
            WifiEncryptionType.WEP -> Encryption.wep
            else -> Encryption.wpa2_psk_ccmp
        }
    }
}
