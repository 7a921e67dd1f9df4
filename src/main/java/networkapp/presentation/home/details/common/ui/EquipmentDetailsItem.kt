package networkapp.presentation.home.details.common.ui

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

/**
 * Marker for rows this adapter accepts. It adds no members.
 */
interface EquipmentDetailsItem : ItemListAdapter.Item
