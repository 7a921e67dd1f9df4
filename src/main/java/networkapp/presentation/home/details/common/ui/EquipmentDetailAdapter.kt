package networkapp.presentation.home.details.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

/**
 * List adapter for equipment details rows. It passes click and long-click callbacks to the base
 * adapter and builds each custom row holder.
 */
class EquipmentDetailAdapter(
    onItemClick: ((View, EquipmentDetailsItem) -> Unit)? = null,
    onItemLongClick: ((View, Int, EquipmentDetailsItem) -> Unit)? = null
) : AbstractListItemAdapter<EquipmentDetailsItem>(onItemClick, onItemLongClick) {
    /**
     * viewType is ignored: every custom row gets a ConnexionViewHolder, so rows bound through it
     * must be ConnectionItems.
     */
    override fun onCreateCustomViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<out CustomListItem> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the view itself; parent still
        // supplies the layout params.
        return ConnexionViewHolder(
            layoutInflater.inflate(
                R.layout.equipment_detail_item_connexion,
                parent,
                false
            )
        )
    }
}
