/*
 * Returns the advised-encryption label resource when the given type equals the advised type, and
 * null otherwise.
 */
package networkapp.presentation.network.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiEncryption

class WifiInfoEncryptionTypeToLabel : (WifiEncryption.Type, WifiEncryption.Type) -> Int? {
    /**
     * Using advisedType as a when branch compares by equality; for example, WPA3_AES against an
     * advised WPA3_AES gives R.string.encryption_advised.
     */
    override fun invoke(type: WifiEncryption.Type, advisedType: WifiEncryption.Type) = when (type) {
        advisedType -> R.string.encryption_advised
        else -> null
    }
}
