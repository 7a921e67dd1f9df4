/*
 * Holder for section header rows that resolves its generated binding on each bind and writes the
 * title. It leaves the row with a hidden toggle that has no listener, and the row takes no clicks.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemSectionHeaderBinding
import fr.evlevel.lib.ui.components.list.model.SectionHeaderListItem
import fr.evlevel.network.R

class SectionHeaderViewHolder(
    override val containerView: View
) : ItemViewHolder<SectionHeaderListItem>(containerView) {

    override fun bind(item: SectionHeaderListItem, onClick: ((view: View, item: SectionHeaderListItem) -> Unit)?) {
        val view: View? = containerView
        // The check throws when the view is null; later binds reuse the binding stored in the tag
        // instead of calling bind reflectively again.
        requireNotNull(view) {
            "Trying to get ${ListItemSectionHeaderBinding::class.java.simpleName} bindings for a null view"
        }
        // Binding cached in the container view's tag, created if missing
        val binding = view.getTag(R.id.view_binding) as? ListItemSectionHeaderBinding
            ?: (ListItemSectionHeaderBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as ListItemSectionHeaderBinding)
                .also { view.setTag(R.id.view_binding, it) }

        binding.listItemSectionHeaderTitle.text = item.title
        with(binding.listItemSectionHeaderToggleVisibility) {
            // The toggle keeps no listener and is hidden on every bind.
            onCheckedChangeListener = null
            visibility = View.GONE
        }
        view.isClickable = false
    }
}
