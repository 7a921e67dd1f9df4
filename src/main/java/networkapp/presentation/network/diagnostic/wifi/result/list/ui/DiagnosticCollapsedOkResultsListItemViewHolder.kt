/*
 * Binds a collapsed OK diagnostic row by reusing or creating its view binding, filling the icon,
 * title and coloured subtitle from the item, and sending row clicks, with the item, to the
 * optional listener.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticListItemBinding
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticCollapsedOkListItem

class DiagnosticCollapsedOkResultsListItemViewHolder(containerView: View) :
    ItemViewHolder<DiagnosticCollapsedOkListItem>(containerView) {
    override fun bind(item: DiagnosticCollapsedOkListItem, clickListener: ((View, DiagnosticCollapsedOkListItem) -> Unit)?) {
        val context = containerView.context
        // Binding is cached in the view's tag so it is only created once per view
        val binding = containerView.getTag(R.id.view_binding) as? DiagnosticListItemBinding
            ?: DiagnosticListItemBinding.bind(containerView).also {
                containerView.setTag(R.id.view_binding, it)
            }
        binding.diagnosticListItemIcon.setImageResource(item.icon)
        // Title and subtitle are not plain strings, so each is turned into text with the view's
        // context.
        binding.diagnosticListItemName.text = item.title.toString(context)
        binding.diagnosticListItemSubtitle.run {
            text = item.subtitle.toString(context)
            // The colour is looked up through the context before it is applied, so the item holds
            // a colour reference rather than a final colour value.
            setTextColor(resolveColor(context, item.subtitleColor))
        }
        // The listener is set again on every bind, so a recycled row reports the item it shows
        // now. When clickListener is null, a tap does nothing.
        binding.diagnosticListItem.setOnClickListener { view ->
            clickListener?.invoke(view, item)
        }
    }
}
