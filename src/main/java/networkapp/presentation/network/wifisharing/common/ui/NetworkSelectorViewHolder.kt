/*
 * Binds a NetworkSelectorUi to the selector layout and forwards taps on its root view to the
 * action supplied at construction.
 */
package networkapp.presentation.network.wifisharing.common.ui

import androidx.core.view.isVisible

import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.presentation.databinding.WifiSharingNetworkSelectorBinding

import networkapp.presentation.network.wifisharing.common.model.NetworkSelectorUi

class NetworkSelectorViewHolder(
    val binding: WifiSharingNetworkSelectorBinding,
    action: () -> Unit,
) {

    init {
        binding.rootView.setOnClickListener {
            action()
        }
    }

    fun bind(ui: NetworkSelectorUi?) {
        ui?.let {
            binding.indicator.isVisible = it.isClickable
            // Turning off clickability stops taps from reaching the listener set in init.
            binding.rootView.isClickable = it.isClickable
            binding.name.setText(it.name)
            binding.title.setText(it.title)
            binding.band.textOrGone(it.band?.toString(binding.rootView.context))
        }
        // A null ui leaves the previously bound text as it was and only hides the whole selector.
        binding.rootView.isVisible = ui != null
    }
}
