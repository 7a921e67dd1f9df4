/*
 * Binds a section header in the connection log. After getting the header's binding, it shows the
 * item's title as the root view's text. It also sets the top padding from a dimension resource
 * carried by the item and keeps the left, right and bottom padding as they are.
 */
package networkapp.presentation.home.connection.log.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ConnectionLogSectionHeaderBinding
import networkapp.presentation.home.connection.log.model.SectionHeaderItem

internal class SectionHeaderViewHolder(view: View) : ItemViewHolder<SectionHeaderItem>(view) {

    override fun bind(element: SectionHeaderItem, action: ((View, SectionHeaderItem) -> Unit)?) {
        val value = element as SectionHeaderItem
        // Reuses the binding cached in the view tag, binding the view on first use
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${ConnectionLogSectionHeaderBinding::class.java.simpleName} bindings for a null view")
        // This is the same tag-cached lookup as the log rows under the shared R.id.view_binding
        // key, and the typed safe cast keeps each view on its own binding class.
        val binding = view.getTag(R.id.view_binding) as? ConnectionLogSectionHeaderBinding
            ?: (ConnectionLogSectionHeaderBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as ConnectionLogSectionHeaderBinding)
                .also { view.setTag(R.id.view_binding, it) }
        with(binding) {
            rootView.text = value.title.toString(requireContext())
            // Top padding is reapplied on every bind and converted to whole pixels by
            // getDimensionPixelSize, so headers can have different spacing and a recycled view
            // never keeps the previous header's value.
            rootView.setPadding(
                rootView.paddingLeft,
                requireContext().resources.getDimensionPixelSize(value.topPaddingRes),
                rootView.paddingRight,
                rootView.paddingBottom
            )
        }
    }
}
