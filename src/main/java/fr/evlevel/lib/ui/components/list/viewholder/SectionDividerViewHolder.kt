/*
 * Holder for divider rows whose bind does nothing, so the row only shows its layout and ignores
 * the item and the click callback.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.components.list.model.SectionDividerListItem

class SectionDividerViewHolder(view: View) : ItemViewHolder<SectionDividerListItem>(view) {

    override fun bind(item: SectionDividerListItem, onClick: ((view: View, item: SectionDividerListItem) -> Unit)?) = Unit
}
