/*
 * Common row type of the partition list, so one adapter can hold both partition rows and section
 * headers.
 */
package networkapp.presentation.home.details.server.storage.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

sealed interface PartitionListItem : ItemListAdapter.Item
