/*
 * Turns a Wi-Fi encryption into one row of the settings page. The encryption type picks a label
 * string by its enum ordinal. An UNSAFE robustness switches the row to a warning variant with an
 * error icon. The mapper is itself a function of the encryption and a call-to-action flag, and
 * only the plain row keeps that flag.
 */
package networkapp.presentation.network.wifisettings.page.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsEncryptionItem
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsEncryptionWarningItem
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsPageItem

internal class EncryptionTypeToItemMapper(
    private val context: Context
) : (WifiEncryption, Boolean) -> WifiSettingsPageItem {

    override fun invoke(encryption: WifiEncryption, cta: Boolean): WifiSettingsPageItem {
        val text = context.getString(
            when (encryption.type.ordinal) {
                0 -> R.string.encryption_type_wep
                1 -> R.string.encryption_type_wpa_aes_tkip
                2 -> R.string.encryption_type_wpa_tkip
                3 -> R.string.encryption_type_wpa_aes
                4 -> R.string.encryption_type_wpa12_aes_ccmp
                5 -> R.string.encryption_type_wpa2_aes_tkip
                6 -> R.string.encryption_type_wpa2_tkip
                7 -> R.string.encryption_type_wpa2_aes
                8 -> R.string.encryption_type_wpa23_mrsno
                9 -> R.string.encryption_type_wpa23_aes
                10 -> R.string.encryption_type_wpa3_aes
                11 -> R.string.encryption_type_unknown
                else -> throw NoWhenBranchMatchedException()
            }
        )
        // Only UNSAFE gives an icon. Any other status leaves warning null, which selects the plain
        // row below.
        val warning = when (encryption.robustness) {
            WifiEncryption.Status.UNSAFE -> R.drawable.ic_error
            else -> null
        }
        return when (warning) {
            // The plain row passes a fixed 8 first, followed by the encryption text, the security
            // label and the cta flag.
            null -> WifiSettingsEncryptionItem(
                8,
                text,
                context.getString(R.string.wifi_settings_page_security_label),
                cta
            )
            else -> WifiSettingsEncryptionWarningItem(
                iconRes = warning,
                title = context.getString(R.string.wifi_settings_page_security_label),
                value = text,
            )
        }
    }
}
