/*
 * Keeps a list of items diffed by DiffUtil and binds each one to the holder created for its row,
 * passing along the action and long-press callbacks. Item lets each row type decide identity
 * through same() and partial updates through changePayload(). Binding is final here, so subclasses
 * only create holders.
 */
package fr.evlevel.lib.ui.components.list.adapter

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.viewholder.ItemOnLongPressViewHolder
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder

abstract class ItemListAdapter<T : ItemListAdapter.Item>(
    val onAction: ((view: View, item: T) -> Unit)? = null,
    val onLongPress: ((view: View, position: Int, item: T) -> Unit)? = null
) :
    ListAdapter<T, RecyclerView.ViewHolder>(Item.Callback<T>()) {

    /**
     * same() defaults to false, so a row type that doesn't override it is never matched across
     * updates and DiffUtil removes and reinserts it; the null payload default means a full rebind.
     */
    interface Item {
        val viewType: Any?
        fun <T : Item> same(first: T, second: T): Boolean = false
        fun <T : Item> changePayload(oldItem: T): Any? = null

        class Callback<T : Item> : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
                // DiffUtil also compares rows of different kinds, which are never the same item
                // (and whose same() would cast the other row to its own kind).
                return newItem.viewType == oldItem.viewType && newItem.same(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
                // Relies on equals, so items need value equality, such as data classes.
                return newItem == oldItem
            }

            override fun getChangePayload(oldItem: T, newItem: T): Any? {
                return newItem.changePayload(oldItem)
            }
        }
    }

    @CallSuper
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST") val itemHolder = (holder as ItemViewHolder<T>)
        val action = onAction
        // Only holders implementing ItemOnLongPressViewHolder receive onLongPress; others get just
        // the action callback.
        if (itemHolder is ItemOnLongPressViewHolder) {
            itemHolder.bind(getItem(position), action, onLongPress)
        } else {
            itemHolder.bind(getItem(position), action)
        }
    }
}
