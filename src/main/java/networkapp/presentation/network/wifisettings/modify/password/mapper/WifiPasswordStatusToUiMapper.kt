/*
 * Turns a Wi-Fi password status into display data. The info message depends on the encryption
 * type, while the colour and icon depend on the check status. Colours are resolved from theme
 * attributes through the held Context, so they follow the current theme.
 */
package networkapp.presentation.network.wifisettings.modify.password.mapper

import android.content.Context

import common.presentation.common.model.PasswordCheckStatus

import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.wifisettings.modify.password.model.WifiPasswordStatus
import networkapp.presentation.network.wifisettings.modify.password.model.WifiPasswordStatusUi

class WifiPasswordStatusToUiMapper(
    val context: Context
) : (WifiPasswordStatus) -> WifiPasswordStatusUi {
    override fun invoke(wifiPasswordStatus: WifiPasswordStatus): WifiPasswordStatusUi {
        // WEP has its own message, and every other encryption type shares the WPA one.
        val infoRes = when (wifiPasswordStatus.encryptionType) {
            WifiEncryption.Type.WEP -> R.string.wifi_settings_change_password_wep_info
            else -> R.string.wifi_settings_change_password_wpa_info
        }

        // Inside with, this is the check status, and both when expressions read it.
        return with(wifiPasswordStatus.status) {
            WifiPasswordStatusUi(
                message = context.getString(infoRes),
                color = when (this) {
                    PasswordCheckStatus.VALID -> context.resolveColor(R.attr.colorOk)
                    PasswordCheckStatus.FAILED -> context.resolveColor(R.attr.colorError)
                    PasswordCheckStatus.INFO -> context.resolveColor(R.attr.colorOnBackground)
                },
                icon = when (this) {
                    // INFO uses the same wrong icon as FAILED but keeps the neutral colour, so
                    // only VALID shows the correct icon.
                    PasswordCheckStatus.FAILED,
                    PasswordCheckStatus.INFO -> R.drawable.ic_wrong
                    PasswordCheckStatus.VALID -> R.drawable.ic_correct
                }
            )
        }
    }
}
