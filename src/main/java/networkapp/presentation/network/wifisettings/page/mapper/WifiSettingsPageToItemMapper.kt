/*
 * Turns a Wi-Fi settings page into the ordered list of items the settings screen shows: name, then
 * password, then encryption type. Labels come from string resources through the held Context. The
 * encryption item is built by a separate mapper, which also receives whether the encryption can be
 * changed.
 */
package networkapp.presentation.network.wifisettings.page.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsNameItem
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsPage
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsPageItem
import networkapp.presentation.network.wifisettings.page.model.WifiSettingsPasswordItem

/**
 * Because it implements a function type, an instance can be called directly as mapper(page) or
 * passed wherever such a function is expected.
 */
internal class WifiSettingsPageToItemMapper(
    private val context: Context,
) : (WifiSettingsPage) -> List<WifiSettingsPageItem> {

    override fun invoke(wifiSettingsPage: WifiSettingsPage): List<WifiSettingsPageItem> {
        val encryptionTypeItem = EncryptionTypeToItemMapper(context = context).invoke(wifiSettingsPage.encryption, wifiSettingsPage.canChangeEncryption)

        return listOf(
            WifiSettingsNameItem(
                context.getString(R.string.wifi_settings_page_name_label),
                true,
                wifiSettingsPage.name,
            ),
            WifiSettingsPasswordItem(
                label = context.getString(R.string.wifi_settings_page_password_label),
                password = wifiSettingsPage.wifiKey,
            ),
            encryptionTypeItem,
        )
    }
}
