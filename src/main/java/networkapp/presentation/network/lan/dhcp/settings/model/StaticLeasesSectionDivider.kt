/*
 * Section header row that opens the static-lease part of the list, with an optional divider.
 */
package networkapp.presentation.network.lan.dhcp.settings.model

import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem

class StaticLeasesSectionDivider(type: Int, title: CharSequence, showDivider: Boolean) : SectionHeaderListItem(
    type,
    title,
    showDivider
), DhcpSettingsItem
