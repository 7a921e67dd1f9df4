/*
 * Fills one action row from a list item. It sets the row's icon, optional icon tint, name and text
 * color through an ActionPickerItemBinding. That binding is obtained by calling its static bind
 * method through reflection, and is then kept in the view's tag. Clicks on the whole row are
 * passed to the listener together with the bound item.
 */
package common.presentation.common.ui.bottomsheet.ui

import android.content.res.ColorStateList
import android.view.View
import common.presentation.common.ui.bottomsheet.model.ActionPickerListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ActionPickerItemBinding

class ActionSecondaryViewHolder(override val containerView: View) : ItemViewHolder<ActionPickerListItem>(containerView) {

    override fun bind(item: ActionPickerListItem, listener: ((View, ActionPickerListItem) -> Unit)?) {
        item as ActionPickerListItem
        val action = item.action

        // The binding is cached in the view's tag so it is only created once per view
        val binding = containerView.getTag(R.id.view_binding) as? ActionPickerItemBinding
            ?: (ActionPickerItemBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, containerView) as ActionPickerItemBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        binding.actionListItemIcon.run {
            setImageResource(action.icon)
            // A null iconTint sets the tint list to null, so a reused view does not keep the tint
            // from a previous action.
            imageTintList = action.iconTint?.let { ColorStateList.valueOf(requireContext().resolveColor(it)) }
        }
        binding.actionListItemName.run {
            // Text color is always resolved and set, unlike the icon tint, which may be absent.
            setTextColor(requireContext().resolveColor(action.textTint))
            setText(action.name)
        }
        // The listener is replaced on every bind, so a recycled row reports its current item; with
        // a null listener a click does nothing.
        containerView.setOnClickListener {
            listener?.invoke(it, item)
        }
    }
}
