package networkapp.presentation.network.macfilter.device.list.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

/**
 * A row of the filtered-device list: a device or the list's message.
 */
interface MacFilterListItem : ItemListAdapter.Item
