package networkapp.presentation.network.macfilter.device.list.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

/**
 * Sealed, so every implementation sits in this module and `when` checks are exhaustive.
 */
sealed interface MacFilterListItem : ItemListAdapter.Item
