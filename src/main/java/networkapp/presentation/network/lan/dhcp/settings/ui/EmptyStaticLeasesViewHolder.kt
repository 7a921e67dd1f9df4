/*
 * Binds the placeholder row shown when there are no static leases, and sends taps on its add
 * button to the list's click listener along with the bound item.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.StaticLeaseEmptyItemBinding
import networkapp.presentation.network.lan.dhcp.settings.model.EmptyStaticLeasesItem

class EmptyStaticLeasesViewHolder(
    view: View
) : ItemViewHolder<EmptyStaticLeasesItem>(view) {

    override fun bind(
        item: EmptyStaticLeasesItem,
        clickListener: ((View, EmptyStaticLeasesItem) -> Unit)?
    ) {
        // containerView can be null, so binding fails early with a message instead of failing
        // later on a null view.
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${StaticLeaseEmptyItemBinding::class.java} bindings for a null view")
        // The binding is cached in the view tag so it is only created once per view
        val binding = view.getTag(R.id.view_binding) as? StaticLeaseEmptyItemBinding
            ?: (StaticLeaseEmptyItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as StaticLeaseEmptyItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
        // The listener is set again on every bind, so a recycled view reports its current item. A
        // null clickListener makes taps do nothing.
        binding.addButton.setOnClickListener { clickedView ->
            clickListener?.invoke(clickedView!!, item)
        }
    }
}
