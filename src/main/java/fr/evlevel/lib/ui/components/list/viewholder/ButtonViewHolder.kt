package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.base.databinding.ListItemButtonBinding
import fr.evlevel.lib.ui.components.list.binder.AbstractTextBinder
import fr.evlevel.lib.ui.components.list.model.ButtonListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty

class ButtonViewHolder(
    view: View
) : ItemViewHolder<ButtonListItem>(view) {

    // Binding cached in the container view's tag, created on first access
    private val binding: ListItemButtonBinding by ReadOnlyProperty<LayoutContainer, ListItemButtonBinding> { thisRef, _ ->
        val containerView = requireNotNull(thisRef.containerView) {
            "Trying to get ${ListItemButtonBinding::class.java.simpleName} bindings for a null view"
        }
        containerView.getTag(R.id.view_binding) as? ListItemButtonBinding
            ?: (ListItemButtonBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as ListItemButtonBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
    }
    /**
     * Reading binding.root here runs the delegate during construction, so the binding is created
     * and cached in the tag before any bind call.
     */
    private val baseBinder = AbstractTextBinder<ButtonListItem>(binding.root) { null }

    override fun bind(item: ButtonListItem, onClick: ((view: View, item: ButtonListItem) -> Unit)?) {
        baseBinder(item, onClick)

        binding.listItemButton.apply {
            setText(item.text)
            // -1 is MATCH_PARENT, so CreateProfileButton fills the row width, while other buttons
            // use -2, WRAP_CONTENT.
            // CreateProfileButton is the profile list's (an app class, named so that the library builds without it).
            layoutParams.width = if (item.javaClass.name == "networkapp.presentation.profile.list.model.CreateProfileButton") -1 else -2
            // Changing layoutParams in place does not trigger a layout by itself, and a recycled
            // view may switch between the two widths.
            requestLayout()
            // The listener is replaced on every bind so a recycled holder reports the current
            // item. onClick may be null.
            setOnClickListener { view ->
                onClick?.invoke(view, item)
            }
            setButtonStyle(item.styleAttr)
        }
    }

    companion object
}
