/*
 * Binds one PartitionItem onto the partition row layout. It takes the view binding from the row's
 * tag, or creates it once by reflection. It then copies name, icon, usage text and bar progress,
 * and wires the click callback and clickability.
 */
package networkapp.presentation.home.details.server.storage.list.ui

import android.view.View

import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PartitionListItemBinding

import networkapp.presentation.home.details.server.storage.list.model.PartitionItem

class PartitionViewHolder(view: View) : ItemViewHolder<PartitionItem>(view) {

    override fun bind(item: PartitionItem, onItemClickListener: ((View, PartitionItem) -> Unit)?) {
        // A holder without a container view can't be bound, so this fails at once, naming the
        // binding type.
        val view = containerView
            ?: throw IllegalArgumentException(
                "Trying to get ${PartitionListItemBinding::class.java.simpleName} bindings for a null view"
            )
        // The binding is cached in the view tag to avoid binding the view again
        val binding = view.getTag(R.id.view_binding) as? PartitionListItemBinding
            ?: (PartitionListItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PartitionListItemBinding)
                .also { view.setTag(R.id.view_binding, it) }
        binding.run {
            partitionName.text = item.name
            partitionIcon.setImageResource(item.icon)
            // The usage text is a parametric string, resolved against the row's context on each
            // bind.
            partitionSpace.text = item.usageText.toString(requireContext())
            // Used unchanged as the bar's progress, e.g. 42 sets progress 42.
            partitionSpaceBar.progress = item.usageInPercent
            // The listener is set on every bind, so a recycled row calls back with its current
            // item, not a previous one.
            rootView.setOnClickListener { onItemClickListener?.invoke(it, item) }
            // Must come after setOnClickListener, which makes the view clickable; setting it last
            // lets items marked not clickable stay unclickable.
            rootView.isClickable = item.isClickable
        }
    }
}
