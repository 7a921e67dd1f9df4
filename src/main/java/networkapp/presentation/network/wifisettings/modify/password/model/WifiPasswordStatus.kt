/*
 * Holds the encryption type and the password check result that the status mapper turns into
 * display data.
 */
package networkapp.presentation.network.wifisettings.modify.password.model

import common.presentation.common.model.PasswordCheckStatus

import networkapp.presentation.network.common.model.WifiEncryption

data class WifiPasswordStatus(
    val encryptionType: WifiEncryption.Type,
    val status: PasswordCheckStatus
)
