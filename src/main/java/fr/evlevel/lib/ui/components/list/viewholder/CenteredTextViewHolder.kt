/*
 * Holder for a centered text header row. Its generated binding comes from a tag-cached delegate
 * that is first read while the base binder is built. Each bind runs that binder, then sets the
 * header text to null.
 */
package fr.evlevel.lib.ui.components.list.viewholder

import android.view.View
import fr.evlevel.lib.ui.components.databinding.ListItemCenteredTextHeaderBinding
import fr.evlevel.lib.ui.components.list.binder.AbstractTextBinder
import fr.evlevel.lib.ui.components.list.model.CenteredTextListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty

class CenteredTextViewHolder(view: View) : ItemViewHolder<CenteredTextListItem>(view) {

    // Binding cached in the container view's tag, created on first access
    private val binding: ListItemCenteredTextHeaderBinding by ReadOnlyProperty<LayoutContainer, ListItemCenteredTextHeaderBinding> { thisRef, _ ->
        val containerView = requireNotNull(thisRef.containerView) {
            "Trying to get ${ListItemCenteredTextHeaderBinding::class.java.simpleName} bindings for a null view"
        }
        // If the tag holds another binding type, the safe cast gives null, so the binding is
        // rebuilt reflectively and re-tagged.
        containerView.getTag(R.id.view_binding) as? ListItemCenteredTextHeaderBinding
            ?: (ListItemCenteredTextHeaderBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as ListItemCenteredTextHeaderBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
    }
    /**
     * This reads binding during construction, so it must stay below the delegated property; a null
     * containerView throws here.
     */
    private val baseBinder = AbstractTextBinder<CenteredTextListItem>(binding.root) { null }

    override fun bind(item: CenteredTextListItem, onClick: ((view: View, item: CenteredTextListItem) -> Unit)?) {
        baseBinder(item, onClick)
        binding.listItemCenteredTextHeader.setText(null)
    }

    companion object
}
