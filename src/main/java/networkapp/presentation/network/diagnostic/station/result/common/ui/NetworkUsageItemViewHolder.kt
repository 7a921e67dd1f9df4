/*
 * Shows one network usage row by writing the item's title string, its icon as the start drawable
 * of the title, and its level onto the level image. The row's generated view binding is looked up
 * through reflection on the first bind and reused afterwards from the view tag. The level only
 * changes the picture when the image's drawable is a LevelListDrawable.
 */
package networkapp.presentation.network.diagnostic.station.result.common.ui

import android.graphics.drawable.LevelListDrawable
import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StationDiagnosticNetworkUsageItemBinding
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsageListItem

class NetworkUsageItemViewHolder(view: View) :
    ItemViewHolder<NetworkUsageListItem>(view) {

    /**
     * The listener argument is never used, so clicks on a row are not handled here.
     */
    override fun bind(item: NetworkUsageListItem, listener: ((View, NetworkUsageListItem) -> Unit)?) {
        val networkUsageListItem = item as NetworkUsageListItem

        val view = containerView

        // The binding is cached in the view's tag so it is only created once
        val binding = view.getTag(R.id.view_binding) as? StationDiagnosticNetworkUsageItemBinding
            ?: (StationDiagnosticNetworkUsageItemBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as StationDiagnosticNetworkUsageItemBinding)
                .also { view.setTag(R.id.view_binding, it) }

        with(binding) {
            title.setText(networkUsageListItem.title)
            // The icon goes in the left slot, and the zeros leave the top, right and bottom slots
            // without a drawable.
            title.setCompoundDrawablesWithIntrinsicBounds(networkUsageListItem.icon, 0, 0, 0)

            (level.drawable as? LevelListDrawable)?.let {
                // Setting the level picks the drawable whose level range covers it, so an item
                // level of 2 shows the layer declared for level 2; any other drawable type keeps
                // its picture unchanged.
                it.level = networkUsageListItem.level
            }
        }
    }
}
