/*
 * Single shared row shown in place of static leases when there are none.
 */
package networkapp.presentation.network.lan.dhcp.settings.model

import fr.evlevel.lib.ui.components.list.model.CustomListItem

object EmptyStaticLeasesItem : CustomListItem(1), DhcpSettingsItem
