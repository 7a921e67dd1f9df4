/*
 * Turns list items whose viewType is an AbstractListItem.ViewType into inflated RecyclerView rows.
 * getItemViewType reports the ordinal of the item's ViewType, RecyclerView hands that integer back
 * to onCreateViewHolder, and valueOf maps it to the ViewType that picks a layout and a view
 * holder. Binding stays in the base adapter, which passes each item and the callbacks to the
 * holder built here. Both overrides are final, so a subclass can only add rows through
 * onCreateCustomViewHolder for CUSTOM types.
 */
package fr.evlevel.lib.ui.components.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.components.list.model.AbstractListItem.ViewType.*
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ButtonViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.CenteredTextViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.HeaderViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.SectionDividerViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.SectionHeaderViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.SwitchViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.TextPasswordViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.TextViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.TextWithDescViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.TextWithIconViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.TextWithValueIconViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.TitleViewHolder
import fr.evlevel.network.R

/**
 * The callbacks go unchanged to the base adapter, which forwards them to each holder when it
 * binds; either may be null.
 */
open class AbstractListItemAdapter<T : ItemListAdapter.Item>(
    onAction: ((view: View, item: T) -> Unit)? = null,
    onLongPress: ((view: View, position: Int, item: T) -> Unit)? = null
) : ItemListAdapter<T>(onAction, onLongPress) {

    @CallSuper
    final override fun getItemViewType(position: Int): Int {
        @Suppress("UNCHECKED_CAST") val abstractItem = getItem(position) as ItemListAdapter.Item
        // Every item must carry an AbstractListItem.ViewType, or this cast throws
        // ClassCastException. valueOf must turn the ordinal back into the same ViewType, including
        // a CUSTOM index, since that integer is all onCreateViewHolder receives.
        return (abstractItem.viewType as AbstractListItem.ViewType).ordinal
    }

    /**
     * The whole when result is cast unchecked to ItemViewHolder<T>, so a holder built for another
     * item type is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    @CallSuper
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RecyclerView calls this only when it has no recycled holder of this view type, and then
        // reuses the holder for other items of that type.
        return when (val abstractType = AbstractListItem.ViewType.valueOf(viewType)) {
            TITLE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_title_item, parent, false)
                TitleViewHolder(view)
            }

            // INFO, INFO_PASSWORD and INFO_WITH_ICON inflate the same single-text layout and
            // differ only in the holder that binds it.
            INFO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_single_text, parent, false)
                TextViewHolder(view)
            }

            INFO_PASSWORD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_single_text, parent, false)
                TextPasswordViewHolder(view)
            }

            INFO_WITH_ICON -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_single_text, parent, false)
                TextWithIconViewHolder(view)
            }

            INFO_WITH_VALUE_ICON -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_single_text_icon_clickable, parent, false)
                TextWithValueIconViewHolder(view)
            }

            INFO_WITH_DESC -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_single_desc_text, parent, false)
                TextWithDescViewHolder(view)
            }

            SWITCH -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_switch, parent, false)
                SwitchViewHolder(view)
            }

            SECTION_DIVIDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_section_divider, parent, false)
                SectionDividerViewHolder(view)
            }

            SECTION_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_section_header, parent, false)
                SectionHeaderViewHolder(view)
            }

            HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_header, parent, false)
                HeaderViewHolder(view)
            }

            CENTERED_TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_centered_text_header, parent, false)
                CenteredTextViewHolder(view)
            }

            BUTTON -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_button, parent, false)
                ButtonViewHolder(view)
            }

            is CUSTOM -> {
                // The CUSTOM index is passed as the viewType argument, so a subclass switches on
                // that index rather than on the RecyclerView view type.
                onCreateCustomViewHolder(parent, abstractType.index)
            }
        } as ItemViewHolder<T>
    }

    /** Provide a custom view holder for to handle [AbstractListItem.ViewType.CUSTOM] view type. */
    open fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<out CustomListItem> {
        // Reached for any CUSTOM row unless a subclass overrides this, so an adapter showing
        // CUSTOM items must override it.
        throw NotImplementedError("You must override onCreateCustomViewHolder to handle CUSTOM view type with index $viewType")
    }
}
