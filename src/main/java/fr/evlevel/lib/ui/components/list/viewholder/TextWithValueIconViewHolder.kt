/*
 * Shows an InfoWithValueIconListItem as a clickable row with a title, a value, an optional
 * trailing icon and a navigation arrow. Each bind first resolves the binding, reusing the one
 * cached in the view's tag or creating and caching it. It then fills the views and installs a
 * click listener that reports the bound item.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import fr.evlevel.lib.ui.components.list.model.InfoWithValueIconListItem
import android.graphics.drawable.LevelListDrawable
import android.view.View
import androidx.core.view.isVisible
import fr.evlevel.lib.ui.components.databinding.ListItemSingleTextIconClickableBinding
import fr.evlevel.lib.ui.components.list.model.InfoWithIconListItem
import fr.evlevel.network.R

class TextWithValueIconViewHolder(view: View) : ItemViewHolder<InfoWithValueIconListItem>(view) {

    override fun bind(item: InfoWithValueIconListItem, onClickListener: ((view: View, item: InfoWithValueIconListItem) -> Unit)?) {
        // All fields are read through the InfoWithIconListItem type.
        val infoWithIconListItem = (item as InfoWithIconListItem)
        val containerView = containerView
        requireNotNull(containerView) {
            "Trying to get ${ListItemSingleTextIconClickableBinding::class.java} bindings for a null view"
        }
        // Reuse the binding cached in the view's tag, or bind the view once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? ListItemSingleTextIconClickableBinding
            ?: (ListItemSingleTextIconClickableBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as ListItemSingleTextIconClickableBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        binding.listItemTextTitle.text = infoWithIconListItem.title
        binding.listItemTextValue.also {
            // Only a positive id is loaded, so a null, zero or negative icon gives a null drawable
            // and clears the end icon.
            val drawable = infoWithIconListItem.icon?.takeIf { icon -> icon > 0 }
                ?.let { icon -> it.context.getDrawable(icon) }
            // Relative placement puts the icon on the right in left-to-right layouts and on the
            // left in right-to-left ones. For a LevelListDrawable, an iconLevel of 2 selects the
            // entry whose range covers 2, while a negative level leaves the drawable unchanged.
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)

            (drawable as? LevelListDrawable)?.let { levelListDrawable ->
                if (infoWithIconListItem.iconLevel >= 0) levelListDrawable.level =
                    infoWithIconListItem.iconLevel
            }
            it.text = infoWithIconListItem.value
        }
        // The arrow is hidden when canNavigate is false.
        binding.listItemNavigateIcon.isVisible = infoWithIconListItem.canNavigate
        // The listener is replaced on every bind, so a recycled row reports its current item. With
        // a null callback, a click does nothing.
        containerView.setOnClickListener {
            onClickListener?.invoke(it, item)
        }
    }
}
