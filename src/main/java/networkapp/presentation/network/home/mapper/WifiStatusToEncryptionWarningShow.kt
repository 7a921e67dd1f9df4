/*
 * Decides whether the encryption warning is shown by returning the caller's warning flag as the
 * answer.
 */
package networkapp.presentation.network.home.mapper

import networkapp.presentation.network.common.model.WifiConfiguration

internal class WifiStatusToEncryptionWarningShow :
    (WifiConfiguration, Boolean) -> Boolean {

    override fun invoke(wifiConfiguration: WifiConfiguration, isWarningEnabled: Boolean): Boolean =
        isWarningEnabled
}
