/*
 * Shows a timer diagnostic row: the item's icon, title and description, plus a countdown warning
 * view inflated into the row's list container. That countdown view is driven by a
 * ScanCountDownViewHolder built on it with the item's countdown message.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticDetailItemBinding
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailTimerItem

class DiagnosticDetailItemTimerViewHolder(view: View) : ItemViewHolder<DiagnosticDetailTimerItem>(view) {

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

    /**
     * The listener is not used, so timer rows get no click handling here.
     */
    override fun bind(item: DiagnosticDetailTimerItem, listener: ((View, DiagnosticDetailTimerItem) -> Unit)?) {
        binding.apply {
            val ctx = containerView.context

            diagnosticDetailItemIcon.setImageResource(item.icon)
            diagnosticDetailItemTitle.text = item.title.toString(ctx)

            diagnosticDetailItemDescription.text = item.description.toString(ctx)

            // Rows are recycled, so old children are cleared before the one new countdown view is
            // added. Without this, each rebind would stack another warning.
            diagnosticDetailItemList.removeAllViews()
            LayoutInflater.from(ctx).inflate(R.layout.countdown_warning, diagnosticDetailItemList, false).apply {
                // Inflating against the container gives the view that container's layout params
                // type; only the width and height are switched to wrap content.
                layoutParams = layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                ScanCountDownViewHolder(this, item.countdown)
            }.also(diagnosticDetailItemList::addView)
        }
    }
}
