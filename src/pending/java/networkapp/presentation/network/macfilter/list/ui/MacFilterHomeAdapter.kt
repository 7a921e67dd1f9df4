/*
 * Adapts the MAC filter list items to views, creating each custom row from the mac_filter_item
 * layout and handing it an image-loading callback.
 */
package networkapp.presentation.network.macfilter.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

class MacFilterHomeAdapter(imageCallback: (ImageTarget, String) -> Unit, listener: (MacFilterListItem) -> Unit) : AbstractListItemAdapter<MacFilterListItem>(listener) {
    val imageCallback: (ImageTarget, String) -> Unit = imageCallback

    /**
     * Every custom view type gets the same holder. It receives the inflated row, not yet attached
     * to parent, plus imageCallback so it can request images for that row.
     */
    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int) =
        MacFilterItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.mac_filter_item, parent, false),
            imageCallback
        ) as ItemViewHolder<CustomListItem>
}
