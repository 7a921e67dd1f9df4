/*
 * Renders one connection-log row. It gets the row's view binding or creates it, then fills the
 * status badge, type, date and rate fields from a LogItem, resolving every string and color
 * against the view's context.
 */
package networkapp.presentation.home.connection.log.ui

import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ConnectionLogItemBinding
import networkapp.presentation.home.connection.log.model.LogItem

internal class LogViewHolder(view: View) : ItemViewHolder<LogItem>(view) {

    override fun bind(element: LogItem, action: ((View, LogItem) -> Unit)?) {
        val value = element as LogItem
        // Reuses the binding cached in the view tag, binding the view on first use
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${ConnectionLogItemBinding::class.java.simpleName} bindings for a null view")
        // On a miss, the static bind(View) is called reflectively and the result is stored under
        // R.id.view_binding, so rebinding a recycled view skips the reflection; a tag holding
        // another binding type fails the safe cast and is replaced.
        val binding = view.getTag(R.id.view_binding) as? ConnectionLogItemBinding
            ?: (ConnectionLogItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as ConnectionLogItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
        with(binding) {
            // Status text, background tint and text color are all rewritten on each bind, so
            // nothing from a recycled row's previous status survives.
            with(value.status) {
                status.setText(text)
                status.backgroundTintList = requireContext().resolveColorStateList(bgColor)
                status.setTextColor(requireContext().resolveColor(textColor))
            }

            // Type and rate are optional and reach textOrGone as null when absent, while the date
            // is required and set directly.
            type.textOrGone(value.type?.toString(requireContext()))

            date.text = value.date.toString(requireContext())

            with(value.rate) {
                downRate.textOrGone(this?.rx)
                upRate.textOrGone(this?.tx)
                // The unit string is looked up only when a rate exists, so a null rate never calls
                // getString.
                rateUnit.textOrGone(this?.let { requireContext().getString(it.unit) })
            }
        }
    }
}
