/*
 * Lists phone messages in a RecyclerView, passing the click listener to ItemListAdapter and
 * building each row from the phone_message_item layout.
 */
package networkapp.presentation.home.details.phone.message.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.network.R
import networkapp.presentation.home.details.phone.message.model.PhoneMessageListItem

class PhoneMessageAdapter(onClickListener: (View, PhoneMessageListItem) -> Unit) :
    ItemListAdapter<PhoneMessageListItem>(onClickListener) {

    /**
     * Every view type gets the same holder, and attachToRoot false leaves adding the row to the
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhoneMessageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.phone_message_item, parent, false)
        )
    }
}
