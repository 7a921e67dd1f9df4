/*
 * Sealed marker type shared by the DHCP settings list rows.
 */
package networkapp.presentation.network.lan.dhcp.settings.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

sealed interface DhcpSettingsItem : ItemListAdapter.Item
