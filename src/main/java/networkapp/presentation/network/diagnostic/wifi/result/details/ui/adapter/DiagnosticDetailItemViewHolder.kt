/*
 * Binds a default diagnostic row by casting the BaseDiagnosticItem to DiagnosticDetailItem and
 * showing its icon, title and description. Each entry of its fix list becomes a choice view in the
 * row's list container. A short-lived DiagnosticChoiceViewHolder binds each choice view and
 * receives this row's listener, so clicks on choices reach the listener passed to bind.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui.adapter

import android.view.LayoutInflater
import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticDetailItemBinding
import networkapp.presentation.network.diagnostic.wifi.common.model.BaseDiagnosticItem
import networkapp.presentation.network.diagnostic.wifi.common.ui.DiagnosticChoiceViewHolder
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailItem

internal class DiagnosticDetailItemViewHolder(view: View) : ItemViewHolder<BaseDiagnosticItem>(view) {

    // Binding is cached in the view's tag so it is only created once per view
    private val binding: DiagnosticDetailItemBinding
        get() {
            val view = containerView
                ?: throw IllegalArgumentException("Trying to get ${DiagnosticDetailItemBinding::class.java} bindings for a null view")
            return view.getTag(R.id.view_binding) as? DiagnosticDetailItemBinding
                ?: (DiagnosticDetailItemBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, view) as DiagnosticDetailItemBinding)
                    .also { view.setTag(R.id.view_binding, it) }
        }

    override fun bind(item: BaseDiagnosticItem, listener: ((View, BaseDiagnosticItem) -> Unit)?) {
        binding.apply {
            // Any other BaseDiagnosticItem subtype reaching this holder throws ClassCastException.
            val detail = item as DiagnosticDetailItem
            val choices = detail.fixList
            val ctx = containerView.context

            diagnosticDetailItemIcon.setImageResource(detail.icon)
            diagnosticDetailItemTitle.text = detail.title.toString(ctx)
            diagnosticDetailItemDescription.text = detail.description.toString(ctx)

            // Clearing first keeps a recycled row from showing the choices of the item it showed
            // before.
            diagnosticDetailItemList.removeAllViews()
            choices.forEach {
                LayoutInflater.from(diagnosticDetailItemList.context)
                    .inflate(R.layout.diagnostic_item_choice, diagnosticDetailItemList, false)
                    .apply { DiagnosticChoiceViewHolder(this).bind(it, listener) }
                    .also(diagnosticDetailItemList::addView)
            }
            // An empty fix list hides the container, so a row with no fixes takes no space for it.
            // For example, two fixes give two choice views and a visible list.
            diagnosticDetailItemList.visibility = if (choices.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
