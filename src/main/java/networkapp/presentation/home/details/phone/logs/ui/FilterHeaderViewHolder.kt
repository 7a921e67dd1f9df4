/*
 * Binds the filter header row. It casts the item to PhoneFilterListItem, gets the view binding
 * from the view tag or creates it, sets the label text and sends clicks on the filter control to
 * the adapter's callback.
 */
package networkapp.presentation.home.details.phone.logs.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PhoneFilterItemBinding
import networkapp.presentation.home.details.phone.logs.model.PhoneListItem
import networkapp.presentation.home.details.phone.logs.model.PhoneFilterListItem

class FilterHeaderViewHolder(
    view: View
) : ItemViewHolder<PhoneListItem>(view) {
    override fun bind(item: PhoneListItem, onClick: ((view: View, item: PhoneListItem) -> Unit)?) {
        val headerItem = item as PhoneFilterListItem
        // Fails with a message naming the binding class when there is no container view. Otherwise
        // the binding is made by calling the generated class's static bind(View) through
        // reflection, and it is stored under R.id.view_binding so later binds of a recycled view
        // skip that call.
        val view = requireNotNull(containerView) {
            "Trying to get ${PhoneFilterItemBinding::class.java.simpleName} bindings for a null view"
        }
        // Reuse the binding cached in the view tag, or bind the view and cache it
        val binding = view.getTag(R.id.view_binding) as? PhoneFilterItemBinding
            ?: (PhoneFilterItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PhoneFilterItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
        with(binding) {
            with(filterCalls) {
                setText(headerItem.filterLabel)
                // The listener is set again on every bind, so a click reports the item bound now,
                // not one from an earlier use of the view. A null onClick makes the click do
                // nothing.
                setOnClickListener { clickedView ->
                    onClick?.invoke(clickedView, headerItem)
                }
            }
        }
    }
}
