package networkapp.presentation.home.equipment.list.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import networkapp.presentation.home.home.model.HomeDeviceUi

/**
 * A [ItemListAdapter.Item] that wrap a [HomeDeviceUi]
 *
 * @param device A [HomeDeviceUi] to display
 */
data class EquipmentListItem(
    val device: HomeDeviceUi,
    override val viewType: Unit = Unit
) : ItemListAdapter.Item
