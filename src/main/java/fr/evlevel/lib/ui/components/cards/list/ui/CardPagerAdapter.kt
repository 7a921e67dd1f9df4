/*
 * Feeds card pages to a list. It inflates the card_item layout into a PageViewHolder for every
 * position and passes clicks to the listener handed to ItemListAdapter.
 */
package fr.evlevel.lib.ui.components.cards.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.cards.list.model.CardUi
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R

class CardPagerAdapter(
    onClickListener: (View, item: CardUi.Page) -> Unit,
    direction: Int
) : ItemListAdapter<CardUi.Page>(
    onClickListener
) {
    /**
     * Every page has viewType Unit, so all positions share one type code and onCreateViewHolder
     * can ignore it.
     */
    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as CardUi.Page).viewType.hashCode()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.card_item, parent, false)
        )
    }
}
