/*
 * Fills one header row of the box type selection list by writing the header item's text into a
 * list title layout. It reuses a view binding kept on the row's view.
 */
package common.presentation.pairing.boxtype.ui

import android.view.View

import common.presentation.pairing.boxtype.model.BoxTypeSelectionHeaderItem

import fr.evlevel.lib.ui.components.databinding.ListTitleItemBinding
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R

class HeaderViewHolder(view: View) : ItemViewHolder<BoxTypeSelectionHeaderItem>(view) {
    override fun bind(item: BoxTypeSelectionHeaderItem, onItemClick: ((View, BoxTypeSelectionHeaderItem) -> Unit)?) {
        // A holder created without a container view cannot be bound, so it fails here with an
        // IllegalArgumentException.
        val view = containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${ListTitleItemBinding::class.java} bindings for a null view"
            )
        // The binding is created once by reflection and cached in the view's tag
        val binding = view.getTag(R.id.view_binding) as? ListTitleItemBinding
            ?: (ListTitleItemBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as ListTitleItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
        binding.listTitleItemText.setText(item.text)
    }
}
