/*
 * Adapts ManualBoxUpdateUi.Page items for a pager. Every view type gets a PageViewHolder inflated
 * from box_update_manual_page.
 */
package common.presentation.update.manual.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.presentation.update.manual.model.ManualBoxUpdateUi
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

internal class ManualBoxUpdatePagerAdapter : ItemListAdapter<ManualBoxUpdateUi.Page>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.box_update_manual_page, parent, false))
}
