/*
 * Converts a domain encryption type into a presentation WifiEncryption that holds both the type
 * and its robustness. The type maps name for name, while robustness comes from the status property
 * that the domain type carries. For example, WPA2_AES yields type WPA2_AES together with whatever
 * status the domain enum attaches to that value.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiEncryptionStatus
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.presentation.network.common.model.WifiEncryption

object WifiInfoEncryptionDomainToPresentation : (WifiEncryptionType) -> WifiEncryption {

    /**
     * Neither when has an else branch, so a new domain type or status breaks compilation until it
     * is mapped here.
     */
    override fun invoke(encryptionType: WifiEncryptionType) = WifiEncryption(
        type = when (encryptionType) {
            WifiEncryptionType.WPA3_AES -> WifiEncryption.Type.WPA3_AES
            WifiEncryptionType.WPA23_AES -> WifiEncryption.Type.WPA23_AES
            WifiEncryptionType.WPA23_MRSNO -> WifiEncryption.Type.WPA23_MRSNO
            WifiEncryptionType.WPA2_AES -> WifiEncryption.Type.WPA2_AES
            WifiEncryptionType.WPA2_AES_TKIP -> WifiEncryption.Type.WPA2_AES_TKIP
            WifiEncryptionType.WPA2_TKIP -> WifiEncryption.Type.WPA2_TKIP
            WifiEncryptionType.WPA12_AES_TKIP -> WifiEncryption.Type.WPA12_AES_TKIP
            WifiEncryptionType.WPA_AES -> WifiEncryption.Type.WPA_AES
            WifiEncryptionType.WPA_AES_TKIP -> WifiEncryption.Type.WPA_AES_TKIP
            WifiEncryptionType.WPA_TKIP -> WifiEncryption.Type.WPA_TKIP
            WifiEncryptionType.WEP -> WifiEncryption.Type.WEP
            WifiEncryptionType.UNKNOWN -> WifiEncryption.Type.UNKNOWN
        },
        robustness = when (encryptionType.status) {
            WifiEncryptionStatus.SAFE -> WifiEncryption.Status.SAFE
            WifiEncryptionStatus.EXPERIMENTAL -> WifiEncryption.Status.EXPERIMENTAL
            WifiEncryptionStatus.UNSAFE -> WifiEncryption.Status.UNSAFE
            WifiEncryptionStatus.HIDDEN -> WifiEncryption.Status.HIDDEN
        }
    )
}
