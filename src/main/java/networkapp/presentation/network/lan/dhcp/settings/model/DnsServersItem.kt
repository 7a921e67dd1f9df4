/*
 * DNS servers info row. All of its fields go straight to InfoListItem.
 */
package networkapp.presentation.network.lan.dhcp.settings.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem

class DnsServersItem(type: Int, value: CharSequence, title: String, singleLine: Boolean) : InfoListItem(
    type, value, title, singleLine
), DhcpSettingsItem
