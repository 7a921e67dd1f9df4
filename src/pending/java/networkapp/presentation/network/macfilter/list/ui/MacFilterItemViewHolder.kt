/*
 * Fills one MAC filter device row from a MacFilterDeviceListItem payload: the icon, the title, the
 * subtitle, and a vendor line shown only when the item's flag is set. Icon loading goes through
 * the imageCallback given at construction, and delete taps are reported through the long-click
 * listener.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.view.View
import androidx.core.view.isVisible
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import networkapp.presentation.network.macfilter.list.model.MacFilterDeviceListItem
import fr.evlevel.presentation.databinding.MacFilterItemBinding

class MacFilterItemViewHolder(
    view: View,
    val imageCallback: (target: ImageTarget, url: String?) -> Unit
) : ItemViewHolder(view) {
    override fun bind(
        payload: Any?,
        longClickListener: ((view: View, item: ItemListAdapter.Item) -> Unit)?
    ) {
        // Any payload other than a MacFilterDeviceListItem fails here with a ClassCastException.
        val item = payload as MacFilterDeviceListItem
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${MacFilterItemBinding::class.java} bindings for a null view")
        // Reuse the binding cached in the view tag, or bind it once and cache it
        val binding = view.getTag(R.id.view_binding) as? MacFilterItemBinding
            ?: (MacFilterItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as MacFilterItemBinding).also {
                // The binding is stored under the same key read above, so later binds of a
                // recycled view skip the reflective bind.
                view.setTag(R.id.view_binding, it)
            }
        with(binding) {
            val basic = item.basic
            macFilterDeviceIcon.loadImage(basic.icon, imageCallback)
            macFilterDeviceName.text = basic.title.toString(view.context)
            macFilterDeviceVendor.text = basic.subtitle.toString(view.context)
            macFilterDeviceVendor.isVisible = item.displayVendor
            // A tap on delete goes through the long-click listener, and when that listener is null
            // the tap does nothing.
            macFilterDelete.setOnClickListener {
                longClickListener?.invoke(it, item)
            }
        }
    }
}
