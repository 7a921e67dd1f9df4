package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration.Bss.Configuration.Encryption
import networkapp.domain.network.model.WifiEncryptionType

object WifiInfoEncryptionToBssEncryption : (@JvmSuppressWildcards WifiEncryptionType) -> Encryption {
    override fun invoke(encryption: WifiEncryptionType): Encryption {
        // Any WifiEncryptionType without its own branch, including constants added later, falls
        // back to WPA2 PSK CCMP instead of failing.
        return when (encryption) {
            WifiEncryptionType.WPA3 -> Encryption.wpa3_psk_ccmp
            WifiEncryptionType.WPA23 -> Encryption.wpa23_psk_ccmp
            WifiEncryptionType.WPA2_CCMP -> Encryption.wpa2_psk_ccmp
            WifiEncryptionType.WPA2_AUTO -> Encryption.wpa2_psk_auto
            WifiEncryptionType.WPA2_TKIP -> Encryption.wpa2_psk_tkip
            WifiEncryptionType.MIXED_WPA_WPA2 -> Encryption.wpa12_psk_auto
            WifiEncryptionType.WPA_CCMP -> Encryption.wpa_psk_ccmp
            WifiEncryptionType.WPA_AUTO -> Encryption.wpa_psk_auto
            WifiEncryptionType.WPA_TKIP -> Encryption.wpa_psk_tkip
            WifiEncryptionType.WEP -> Encryption.wep
            else -> Encryption.wpa2_psk_ccmp
        }
    }
}
