package networkapp.presentation.network.wifisettings.page.model

import fr.evlevel.lib.ui.components.list.model.InfoPasswordListItem

/**
 * Password row of a settings page, shown hidden until revealed; its clicks open the password editor for that page.
 */
internal class WifiSettingsPasswordItem(
    label: String,
    password: String
) : InfoPasswordListItem(password, label), WifiSettingsPageItem
