/*
 * Parcelable holder, via Parcelize, of the applied encryption, the full ordered choice list and
 * the advised encryption that the picker mapper reads.
 */
package networkapp.presentation.network.wifisettings.modify.encryption.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.network.common.model.WifiEncryption

@Parcelize
data class EncryptionSettings(
    val current: WifiEncryption,
    val all: ArrayList<WifiEncryption>,
    val advisedEncryption: WifiEncryption,
) : Parcelable
