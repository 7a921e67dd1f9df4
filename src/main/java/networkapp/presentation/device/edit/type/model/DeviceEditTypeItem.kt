package networkapp.presentation.device.edit.type.model

import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter

/**
 * A row of the device type grid: a category header or a type icon. The adapter uses the
 * ViewType ordinal as RecyclerView view type; CATEGORY is 1, the view type the grid leaves
 * undecorated.
 */
sealed class DeviceEditTypeItem(override val viewType: ViewType) : ItemListAdapter.Item {

    enum class ViewType { TYPE, CATEGORY }
}
