package networkapp.presentation.network.advancedwifi.settings.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

/**
 * The root interface for all types of list items of the Advanced Wi-Fi settings.
 */
sealed interface AdvancedWifiListItem : ItemListAdapter.Item
