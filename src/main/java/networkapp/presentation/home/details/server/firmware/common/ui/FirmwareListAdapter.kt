/*
 * Shows firmware changelogs as a list with two row kinds, a header and a content row. Each item's
 * viewType enum becomes its ordinal for the recycler, and that ordinal is mapped back to pick the
 * layout and view holder.
 */
package networkapp.presentation.home.details.server.firmware.common.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.firmware.common.model.FirmwareListItem

/**
 * The firmware screens' list: a version header followed by one row per changelog note.
 */
class FirmwareListAdapter : ItemListAdapter<FirmwareListItem>() {

    enum class ViewType {
        HEADER,
        CONTENT
    }

    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // entries[viewType] reverses ordinal. An int outside the enum would throw, but only
        // ordinals from getItemViewType arrive here.
        return when (ViewType.entries[viewType]) {
            ViewType.HEADER -> FirmwareHeaderViewHolder(inflater.inflate(R.layout.list_item_section_header, parent, false))
            ViewType.CONTENT -> FirmwareContentViewHolder(inflater.inflate(R.layout.firmware_list_item, parent, false))
        }
    }
}
