/*
 * Lets the caller decide, from an item's latest change payload, whether RecyclerView may rebind
 * the existing view holder; with no payload, DefaultItemAnimator decides.
 */
package fr.evlevel.lib.ui.core.view.list.animator

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class SimplePayloadItemAnimator<T : Any>(
    private val reuseViewHolder: (T) -> Boolean
) : DefaultItemAnimator() {
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>): Boolean {
        // Only the last payload is checked. The list holds non-null elements, so null means it is
        // empty.
        val lastPayload = payloads.lastOrNull()
        return if (lastPayload == null) {
            super.canReuseUpdatedViewHolder(viewHolder, payloads)
        } else {
            @Suppress("UNCHECKED_CAST")
            reuseViewHolder(lastPayload as T)
        }
    }
}
