/*
 * Common type for the rows shown by the advanced Wi-Fi settings list.
 */
package networkapp.presentation.network.advancedwifi.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

interface AdvancedWifiListItem : ItemListAdapter.Item
