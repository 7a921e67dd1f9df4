/*
 * Binds one radio entry of the advanced Wi-Fi settings list onto its row: a header, a colored
 * state label, a bandwidth row, and optional primary and secondary channel rows. The view binding
 * is fetched through a getter that caches it in the view's tag, so repeated binds on a recycled
 * row reuse it. One click callback is attached to the bandwidth row and to both channel rows, and
 * each passes the current model. When a primary channel exists, a ScanCountDownViewHolder is built
 * over the nested countdown layout to show or hide the scan countdown.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.view.View
import androidx.core.view.isVisible
import fr.evlevel.lib.ui.components.list.viewholder.ItemViewHolder
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.AdvancedWifiRadioItemBinding
import networkapp.presentation.network.advancedwifi.settings.model.RadioItem

class RadioItemViewHolder(view: View) : ItemViewHolder<RadioItem>(view) {

    // Binding cached in the container view's tag, created on first access
    private val binding: AdvancedWifiRadioItemBinding
        get() {
            // requireNotNull throws IllegalArgumentException with this message when containerView
            // is null, so bind needs the holder to have its view.
            val view = requireNotNull(containerView) {
                "Trying to get ${AdvancedWifiRadioItemBinding::class.java.simpleName} bindings for a null view"
            }
            // The tag is checked first, and reflection calls the static bind(View) only on a miss.
            // Storing the result under R.id.view_binding lets later reads skip reflection.
            return view.getTag(R.id.view_binding) as? AdvancedWifiRadioItemBinding
                ?: (AdvancedWifiRadioItemBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, view) as AdvancedWifiRadioItemBinding)
                    .also { view.setTag(R.id.view_binding, it) }
        }

    override fun bind(model: RadioItem, onClickListener: ((View, RadioItem) -> Unit)?) {
        with(binding) {
            header.text = model.sectionTitle.toString(requireContext())
            with(model.state) {
                stateLabel.setText(text)
                stateLabel.backgroundTintList = resolveColorStateList(requireContext(), bgColorAttr)
                stateLabel.setTextColor(resolveColor(requireContext(), fgColorAttr))
                // A null icon becomes 0, which clears the start drawable instead of keeping one
                // from a previously bound item.
                stateLabel.setCompoundDrawablesWithIntrinsicBounds(icon ?: 0, 0, 0, 0)
                stateLabel.compoundDrawableTintList = resolveColorStateList(requireContext(), fgColorAttr)
            }
            with(model.bandWidth) {
                bandwidth.setValue(value.toString(bandwidth.requireContext()))
                bandwidth.setValueIcon(icon)
            }
            // Listeners are reassigned on every bind, and each lambda captures the current model,
            // so a recycled row reports the item now shown.
            bandwidth.setOnClickListener { onClickListener?.invoke(it, model) }
            with(model.primaryChannel) {
                if (this != null) {
                    primaryChannel.setValue(value.toString(primaryChannel.requireContext()))
                    primaryChannel.setValueIcon(if (isEnabled) R.drawable.ic_arrow else null)
                    // A new countdown holder is created on each bind; when countDown is null, its
                    // init hides the countdown layout.
                    ScanCountDownViewHolder(countdown.listItemCountDownLayout.root, model.countDown)
                }
            }
            primaryChannel.setOnClickListener { onClickListener?.invoke(it, model) }
            // Group visibility is set on every bind, so a row shown for an earlier item is hidden
            // again when the new item has no primary channel.
            primaryChannelGroup.isVisible = model.primaryChannel != null
            with(model.secondaryChannel) {
                if (this != null) {
                    secondaryChannel.setValue(value.toString(secondaryChannel.requireContext()))
                    secondaryChannel.setValueIcon(if (isEnabled.not()) null else R.drawable.ic_arrow)
                }
            }
            secondaryChannel.setOnClickListener { onClickListener?.invoke(it, model) }
            secondaryChannelGroup.isVisible = model.secondaryChannel != null
        }
    }
}
