/*
 * Fills a connection row from a ConnectionItem: the title with an optional trailing info icon, the
 * value text with its trailing icon, and, when that icon is a level list, the item's level. Views
 * come from a binding cached on the row view by ConnexionViewHolderBindingDelegate, so repeated
 * binds reuse the same binding.
 */
package networkapp.presentation.home.details.common.ui

import android.content.res.Resources
import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import fr.evlevel.lib.ui.components.list.viewholder.AbstractTextViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import networkapp.presentation.home.details.common.model.ConnectionItem

class ConnexionViewHolder(view: View) : AbstractTextViewHolder<ConnectionItem>(view) {

    private val binding by ConnexionViewHolderBindingDelegate()

    override fun bind(item: ConnectionItem, action: ((View, ConnectionItem) -> Unit)?) {
        // The base class binder runs with the action first, and only then are the row-specific
        // views filled.
        binder(item, action)
        binding.apply {
            // Title
            val itemTitle = item.titleRes
            listItemTextTitle.apply {
                setText(itemTitle)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    item.titleIconRes ?: Resources.ID_NULL,
                    0
                )
            }

            // Value
            val iconDrawable = item.valueIconRes.let {
                // The drawable is loaded against the current theme so that its theme attributes
                // resolve; a null result leaves the end slot empty.
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    it,
                    requireContext().theme
                )
            }
            val itemValue = item.valueRes
            listItemTextValue.apply {
                setText(itemValue)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    iconDrawable,
                    null
                )
            }

            // Level
            if (iconDrawable is LevelListDrawable)
                // The level is set on the same drawable object already attached to the TextView,
                // so the shown icon switches. For example, level 2 picks the entry whose range
                // holds 2, and a null level leaves the default.
                item.valueIconLevel?.let {
                    iconDrawable.level = it
                }
        }
    }

    /**
     * Exposes the value TextView to code outside the holder.
     */
    fun getTextValue(): TextView = binding.listItemTextValue

    companion object
}
