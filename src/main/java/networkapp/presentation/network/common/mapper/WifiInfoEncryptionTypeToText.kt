/*
 * Maps each Wi-Fi encryption type to the string resource ID used to display it. Callers receive an
 * Int and resolve it against the app resources themselves.
 */
package networkapp.presentation.network.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiEncryption

object WifiInfoEncryptionTypeToText : (WifiEncryption.Type) -> Int {
    /**
     * The when has no else branch, so adding a constant to WifiEncryption.Type breaks compilation
     * until it gets a label here. UNKNOWN has its own resource instead of acting as a fallback.
     */
    override fun invoke(type: WifiEncryption.Type): Int = when (type) {
        WifiEncryption.Type.WEP -> R.string.encryption_type_wep
        WifiEncryption.Type.WPA_TKIP -> R.string.encryption_type_wpa_tkip
        WifiEncryption.Type.WPA_AES -> R.string.encryption_type_wpa_aes
        WifiEncryption.Type.WPA_AES_TKIP -> R.string.encryption_type_wpa_aes_tkip
        WifiEncryption.Type.WPA2_TKIP -> R.string.encryption_type_wpa2_tkip
        WifiEncryption.Type.WPA2_AES -> R.string.encryption_type_wpa2_aes
        WifiEncryption.Type.WPA2_AES_TKIP -> R.string.encryption_type_wpa2_aes_tkip
        WifiEncryption.Type.WPA12_AES_TKIP -> R.string.encryption_type_wpa12_aes_ccmp
        WifiEncryption.Type.WPA23_AES -> R.string.encryption_type_wpa23_aes
        WifiEncryption.Type.WPA23_MRSNO -> R.string.encryption_type_wpa23_mrsno
        WifiEncryption.Type.WPA3_AES -> R.string.encryption_type_wpa3_aes
        WifiEncryption.Type.UNKNOWN -> R.string.encryption_type_unknown
    }
}
