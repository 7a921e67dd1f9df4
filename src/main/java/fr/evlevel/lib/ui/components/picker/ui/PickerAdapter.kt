/*
 * Adapts PickerListItem rows into a RecyclerView by mapping each item's viewType to a view holder.
 * getItemViewType returns the enum ordinal, and onCreateViewHolder turns that ordinal back into
 * the enum to pick a layout. Message, notice, section and button rows use fixed layouts, while
 * choice and custom rows go through the two open factory methods that subclasses may override.
 */
package fr.evlevel.lib.ui.components.picker.ui

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerListItem

/**
 * The [ItemListAdapter] to use in [PickerDialogFragment] with select choice feature.
 */
@Suppress("UNCHECKED_CAST")
open class PickerAdapter<R : Parcelable>(
    onAction: ((view: View, item: PickerListItem) -> Unit)?,
) : ItemListAdapter<PickerListItem>(
    onAction,
) {

    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////

    final override fun getItemViewType(position: Int): Int {
        // The cast assumes every item in the list is a PickerListItem, and the ordinal returned
        // here is what onCreateViewHolder later receives as viewType.
        val item = getItem(position) as PickerListItem
        return item.viewType.ordinal
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Indexing values() by ordinal reverses getItemViewType, so it relies on viewType having
        // come from that method; for example, an item whose type is the third enum entry yields 2,
        // which maps back to that entry here. Generics are erased, so the final cast only checks
        // the raw ItemViewHolder type at runtime.
        return when (PickerListItem.Type.values()[viewType]) {
            PickerListItem.Type.MESSAGE ->
                PickerMessageViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(fr.evlevel.network.R.layout.picker_message, parent, false)
                )
            PickerListItem.Type.NOTICE ->
                PickerNoticeViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(fr.evlevel.network.R.layout.picker_notice, parent, false)
                )
            PickerListItem.Type.CHOICE ->
                onCreateChoiceViewHolder(parent)
            PickerListItem.Type.SECTION ->
                PickerSectionViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(fr.evlevel.network.R.layout.list_item_section_header, parent, false)
                )
            PickerListItem.Type.CUSTOM ->
                onCreateCustomViewHolder(parent)
            PickerListItem.Type.BUTTON ->
                PickerButtonViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(fr.evlevel.network.R.layout.list_item_button, parent, false)
                )
        } as ItemViewHolder<PickerListItem>
    }

    /**
     * Subclasses override this to use another choice row layout while keeping the same R result
     * type.
     */
    open fun onCreateChoiceViewHolder(parent: ViewGroup): ItemViewHolder<PickerChoiceItem<R>> {
        return PickerChoiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(fr.evlevel.network.R.layout.picker_choice_item, parent, false)
        )
    }

    open fun onCreateCustomViewHolder(parent: ViewGroup): ItemViewHolder<PickerListItem> {
        // A CUSTOM item reaching the list throws here unless a subclass overrides this method.
        throw NotImplementedError("You must override onCreateCustomViewHolder to handle CUSTOM view type")
    }
}
