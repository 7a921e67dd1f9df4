/*
 * IP range info row. Its type, value, title and single-line flag go straight to InfoListItem.
 */
package networkapp.presentation.network.lan.dhcp.settings.model

import fr.evlevel.lib.ui.components.list.model.InfoListItem

class IpRangeItem(type: Int, value: CharSequence, title: String, singleLine: Boolean) : InfoListItem(
    type, value, title, singleLine
), DhcpSettingsItem
