/*
 * Inflates the app tile layout for each holder, ignoring viewType since all items share one, and
 * passes the click action to the base adapter.
 */
package networkapp.presentation.remote.apps.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.remote.apps.model.RemoteAppItem

class RemoteControlAppAdapter(action: ((View, RemoteAppItem) -> Unit)?) : ItemListAdapter<RemoteAppItem>(action) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot stays false; RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.remote_control_app_item, parent, false)
        return RemoteAppViewHolder(view)
    }
}
