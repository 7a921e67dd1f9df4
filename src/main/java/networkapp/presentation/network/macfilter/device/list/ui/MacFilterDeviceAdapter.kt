/*
 * Builds the rows of the MAC filter device list. It ignores viewType, so each custom row it
 * creates uses the mac_filter_item layout, and each row's holder gets the image callback so it can
 * ask the caller to load an image into a target. Clicks reach onItemClicked through the base
 * adapter.
 */
package networkapp.presentation.network.macfilter.device.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.presentation.common.ui.image.ImageTarget
import fr.evlevel.lib.ui.components.list.adapter.AbstractListItemAdapter
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

class MacFilterDeviceAdapter(
    private val imageCallback: (ImageTarget, String?) -> Unit,
    onItemClicked: (View, MacFilterListItem) -> Unit,
) : AbstractListItemAdapter<MacFilterListItem>(onItemClicked, null) {
    override fun onCreateCustomViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder<out CustomListItem> {
        val view =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.mac_filter_item, parent, false)
        return MacFilterItemViewHolder(view, imageCallback)
    }
}
