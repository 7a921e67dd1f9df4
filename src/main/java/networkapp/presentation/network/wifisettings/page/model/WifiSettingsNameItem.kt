package networkapp.presentation.network.wifisettings.page.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem

/**
 * Name row of a settings page; its clicks open the name editor for that page.
 */
internal class WifiSettingsNameItem(
    title: String,
    canNavigate: Boolean,
    value: String
) : InfoListItem(title, canNavigate, value), WifiSettingsPageItem
