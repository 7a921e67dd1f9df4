/*
 * Binds a range diagnostic row with the item's icon, title and description, then adds one device
 * entry per device in the item. Each entry is built by a DeviceContentViewHolder on the
 * device_list_item layout. Every device holder receives the image callback from the adapter, and
 * each device is bound with a null listener. The row's own listener is not used.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui.adapter

import android.view.LayoutInflater
import android.view.View
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.DiagnosticDetailRangeItemBinding
import networkapp.presentation.device.list.ui.DeviceContentViewHolder
import networkapp.presentation.network.diagnostic.wifi.result.details.model.DiagnosticDetailRangeItem
import networkapp.presentation.network.diagnostic.wifi.result.details.ui.DiagnosticDetailImageCallback

internal class DiagnosticDetailRangeItemViewHolder(
    view: View,
    private val imageCallback: DiagnosticDetailImageCallback
) : ItemViewHolder<DiagnosticDetailRangeItem>(view) {

    // Binding is cached in the view's tag so it is only created once per view
    private val binding: DiagnosticDetailRangeItemBinding
        get() {
            val view = containerView
                ?: throw IllegalArgumentException("Trying to get ${DiagnosticDetailRangeItemBinding::class.java} bindings for a null view")
            return view.getTag(R.id.view_binding) as? DiagnosticDetailRangeItemBinding
                ?: (DiagnosticDetailRangeItemBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, view) as DiagnosticDetailRangeItemBinding)
                    .also { view.setTag(R.id.view_binding, it) }
        }

    override fun bind(item: DiagnosticDetailRangeItem, listener: ((View, DiagnosticDetailRangeItem) -> Unit)?) {

        binding.apply {
            val ctx = containerView.context

            diagnosticDetailRangeItemIcon.setImageResource(item.icon)
            diagnosticDetailRangeItemTitle.text = item.title.toString(ctx)

            diagnosticDetailRangeItemDescription.text = item.description.toString(ctx)

            // Old device views are removed first because the holder is recycled across items.
            diagnosticDetailRangeItemList.removeAllViews()
            item.devices.forEach { device ->
                DeviceContentViewHolder(
                    LayoutInflater.from(diagnosticDetailRangeItemList.context)
                        .inflate(R.layout.device_list_item, diagnosticDetailRangeItemList, false),
                    imageCallback
                ).also { holder ->
                    holder.bind(device, null)
                    // Inflation did not attach the view, so this addView is the one place it joins
                    // the container. The holder itself is not kept.
                    diagnosticDetailRangeItemList.addView(holder.containerView)
                }
            }
            // The whole group is hidden when there are no devices, not only the list. With three
            // devices, the list holds three entries and the group shows.
            diagnosticDetailRangeItemGroup.visibility = if (item.devices.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
