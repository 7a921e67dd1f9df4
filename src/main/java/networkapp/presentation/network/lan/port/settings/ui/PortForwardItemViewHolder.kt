/*
 * Binds one port-forward rule row. It reuses or creates the row's view binding, fills in the name,
 * ports and description, shows the status as a tinted label and passes taps on the edit button to
 * the listener.
 */
package networkapp.presentation.network.lan.port.settings.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat
import fr.evlevel.lib.ui.components.list.model.CustomListItem
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PortForwardItemBinding
import networkapp.presentation.network.lan.port.settings.model.PortForwardItem

class PortForwardItemViewHolder(itemView: View) : ItemViewHolder<PortForwardItem>(itemView) {
    override fun bind(item: PortForwardItem, clickListener: ((View, PortForwardItem) -> Unit)?) {
        // A null containerView fails fast with an exception rather than binding nothing.
        val view = containerView
            ?: throw IllegalArgumentException("Trying to get ${PortForwardItemBinding::class.java.simpleName} bindings for a null view")
        // Reuse the binding cached on the view, or create it through the generated static bind(View)
        val binding = (view.getTag(R.id.view_binding) as? PortForwardItemBinding)
            ?: (PortForwardItemBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as PortForwardItemBinding).also {
                // Caching the binding in the view tag limits the reflective bind to once per
                // recycled view.
                view.setTag(R.id.view_binding, it)
            }

        binding.portForwardName.text = item.name
        binding.portForwardPorts.text = item.ports
        binding.portForwardDesc.textOrGone(item.description)

        val status = item.status
        binding.portForwardStatus.setText(status.label)
        // ColorStateList.valueOf takes an ARGB colour int, so status.color must already be a
        // resolved colour and not a resource id. ViewCompat applies the tint on older API levels
        // too.
        ViewCompat.setBackgroundTintList(
            binding.portForwardStatus,
            ColorStateList.valueOf(status.color)
        )

        // Only the edit button responds to taps; the rest of the row does not.
        binding.portForwardEdit.setOnClickListener { clickListener?.invoke(it, item) }
    }
}
