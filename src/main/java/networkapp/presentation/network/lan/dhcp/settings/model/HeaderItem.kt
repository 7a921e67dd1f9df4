/*
 * Header row with a title and an optional icon for the settings list.
 */
package networkapp.presentation.network.lan.dhcp.settings.model

import fr.evlevel.lib.ui.components.list.model.HeaderListItem

class HeaderItem(title: CharSequence, icon: Int?) : HeaderListItem(title, icon), DhcpSettingsItem
