/*
 * List row for the Wi-Fi encryption setting, joining InfoListItem to the page item family.
 */
package networkapp.presentation.network.wifisettings.page.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem

internal class WifiSettingsEncryptionItem(
    id: Int,
    title: CharSequence,
    value: String,
    enabled: Boolean
) : InfoListItem(id, title, value, enabled), WifiSettingsPageItem
