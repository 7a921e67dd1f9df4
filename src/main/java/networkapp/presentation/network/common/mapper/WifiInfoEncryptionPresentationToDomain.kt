/*
 * Converts a presentation WifiEncryption.Type into the domain WifiEncryptionType by matching each
 * constant to the one with the same name, and can be called as a plain function, mapper(type).
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiEncryptionType
import networkapp.presentation.network.common.model.WifiEncryption

class WifiInfoEncryptionPresentationToDomain : (WifiEncryption.Type) -> WifiEncryptionType? {

    override operator fun invoke(type: WifiEncryption.Type): WifiEncryptionType? {
        // The when has no else branch, so a constant added to WifiEncryption.Type will not compile
        // until it is mapped here; every branch returns a value, so null is never returned despite
        // the nullable type.
        return when (type) {
            WifiEncryption.Type.WEP -> WifiEncryptionType.WEP
            WifiEncryption.Type.WPA_AES_TKIP -> WifiEncryptionType.WPA_AES_TKIP
            WifiEncryption.Type.WPA_TKIP -> WifiEncryptionType.WPA_TKIP
            WifiEncryption.Type.WPA_AES -> WifiEncryptionType.WPA_AES
            WifiEncryption.Type.WPA12_AES_TKIP -> WifiEncryptionType.WPA12_AES_TKIP
            WifiEncryption.Type.WPA2_AES_TKIP -> WifiEncryptionType.WPA2_AES_TKIP
            WifiEncryption.Type.WPA2_TKIP -> WifiEncryptionType.WPA2_TKIP
            WifiEncryption.Type.WPA2_AES -> WifiEncryptionType.WPA2_AES
            WifiEncryption.Type.WPA23_AES -> WifiEncryptionType.WPA23_AES
            WifiEncryption.Type.WPA3_AES -> WifiEncryptionType.WPA3_AES
            WifiEncryption.Type.WPA23_MRSNO -> WifiEncryptionType.WPA23_MRSNO
            WifiEncryption.Type.UNKNOWN -> WifiEncryptionType.UNKNOWN
        }
    }
}
