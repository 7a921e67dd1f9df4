package fr.evlevel.lib.ui.components.advice.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

/**
 * The advice pager adapter.
 * The pager contains all the advice pages.
 *
 * @param onItemClick The item click callback, passed to [ItemListAdapter].
 * @param layout The value passed to [ItemListAdapter].
 */
class AdvicePagerAdapter(
    onItemClick: (Any, Int) -> Unit = { _, _ -> },
    layout: Int = 0,
) : ItemListAdapter<AdviceUi.Page>() {

    override fun getItemViewType(position: Int): Int {
        // Each page's viewType maps to its own view type, so holders are only reused for pages of
        // the same kind.
        return (getItem(position) as AdviceUi.Page).viewType.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type is inflated from the same page layout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.advice_page, parent, false)
        return PageViewHolder(view)
    }
}
