/*
 * Supplies the view holders for the port-forward settings list. It picks either a rule row or the
 * empty-state row by view type and passes any other type to the base adapter.
 */
package networkapp.presentation.network.lan.port.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.settings.model.PortForwardSettingsItem
import android.view.View

class PortForwardSettingsAdapter(
    clickListener: ((View, PortForwardSettingsItem) -> Unit)?
) : AbstractListItemAdapter<PortForwardSettingsItem>(
    clickListener
) {
    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<out CustomListItem> {
        return when (viewType) {
            // viewType 0 gets a rule row and 1 gets the placeholder row. These numbers must match
            // the view types reported for the list's items, or rows get the wrong holder.
            0 -> PortForwardItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.port_forward_item, parent, false)
            )
            1 -> EmptyPortForwardViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.port_forward_empty_item, parent, false)
            )
            else -> super.onCreateCustomViewHolder(parent, viewType)
        }
    }
}
