/*
 * Binds a MoreAppsListItem to an app_list_item row, filling in the icon, name, description and
 * action button. Clicking the button passes the clicked view and the bound item to the listener,
 * if one was given.
 */
package common.presentation.more.apps.ui

import android.view.View
import common.presentation.more.apps.model.MoreAppsListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.AppListItemBinding

class AppViewHolder(view: View) : ItemViewHolder<MoreAppsListItem>(view) {

    override fun bind(item: MoreAppsListItem, listener: ((View, MoreAppsListItem) -> Unit)?) {
        val view = containerView
        // Reuse the binding cached in the view tag, or create and cache it
        val viewBinding: AppListItemBinding = view.getTag(R.id.view_binding) as? AppListItemBinding
            ?: (AppListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as AppListItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
        viewBinding.apply {
            // Each value is a resource id, so the widgets resolve it through the resource-taking
            // overloads.
            appIcon.setImageResource(item.icon)
            appName.setText(item.name)
            appDescription.setText(item.description)

            appButton.apply {
                setText(item.button.text)
                // Applies the theme style attribute carried by ButtonUi to the button.
                setButtonStyle(item.button.styleAttr)
                // A new listener is set on every bind, so a recycled row always reports its
                // current item. When the listener is null, clicks do nothing.
                setOnClickListener { listener?.invoke(it, item) }
            }
        }
    }
}
