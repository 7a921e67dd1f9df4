/*
 * Pager adapter that shows every page with the repeater_advice_page layout wrapped in a
 * PageViewHolder.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

class SetupRepeaterAdvicePagerAdapter : ItemListAdapter() {
    /**
     * viewType is ignored, and attachToRoot is false so the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.repeater_advice_page, parent, false),
        )
}
