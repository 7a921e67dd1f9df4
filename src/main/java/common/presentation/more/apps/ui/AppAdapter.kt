/*
 * A RecyclerView adapter for MoreAppsListItem rows. The optional click listener is handed to the
 * ItemListAdapter base, and each row is built as an AppViewHolder.
 */
package common.presentation.more.apps.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import common.presentation.more.apps.model.MoreAppsListItem
import fr.evlevel.network.R

class AppAdapter(listener: ((View, MoreAppsListItem) -> Unit)?) :
    ItemListAdapter<MoreAppsListItem>(listener) {

    /**
     * viewType is ignored, so every row inflates app_list_item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.app_list_item, parent, false)
        return AppViewHolder(view)
    }
}
