/*
 * Renders one diagnostic result row and ignores any item that is not a DiagnosticItem. For a
 * DiagnosticItem it fills the icon, title and subtitle with its color, then builds one child view
 * per entry of fixList inside the choices container. Each child is bound by
 * DiagnosticChoiceViewHolder with the same callback, so a tap on a choice and a tap on the row
 * both reach one handler.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.ui

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticListItemBinding
import networkapp.presentation.network.diagnostic.wifi.common.model.BaseDiagnosticItem
import networkapp.presentation.network.diagnostic.wifi.common.ui.DiagnosticChoiceViewHolder
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticItem

class DiagnosticResultListItemViewHolder(view: View) : ItemViewHolder<BaseDiagnosticItem>(view) {
    override fun bind(item: BaseDiagnosticItem, callback: ((View, BaseDiagnosticItem) -> Unit)?) {
        (item as BaseDiagnosticItem).let { diagnosticItem ->
            if (diagnosticItem is DiagnosticItem) {
                with(diagnosticItem) {
                    val ctx = containerView.context
                    // Binding is cached in the view tag to avoid rebinding on each bind call
                    val binding = containerView.getTag(R.id.view_binding) as? DiagnosticListItemBinding
                        ?: DiagnosticListItemBinding.bind(containerView).also {
                            containerView.setTag(R.id.view_binding, it)
                        }
                    binding.diagnosticListItemIcon.setImageResource(icon)
                    binding.diagnosticListItemName.text = title.toString(ctx)
                    binding.diagnosticListItemSubtitle.text = subtitle.toString(ctx)
                    binding.diagnosticListItemSubtitle.setTextColor(ctx.resolveColor(subtitleColor))
                    binding.diagnosticListItemChoices.let {
                        // Rows are recycled, so choice views from a previously bound item must be
                        // cleared, or they would pile up on each bind.
                        it.removeAllViews()
                        fixList.forEach { choice ->
                            val choiceView = LayoutInflater.from(it.context)
                                .inflate(R.layout.diagnostic_item_choice, it, false)
                            DiagnosticChoiceViewHolder(choiceView).bind(choice, callback)
                            it.addView(choiceView)
                        }
                        // An empty fixList hides the container, so a row with no choices takes no
                        // space for it.
                        it.isVisible = fixList.isNotEmpty()
                    }
                    // When callback is null the listener is still set, but a tap does nothing.
                    binding.diagnosticListItem.setOnClickListener { v -> callback?.invoke(v, diagnosticItem) }
                }
            }
        }
    }
}
