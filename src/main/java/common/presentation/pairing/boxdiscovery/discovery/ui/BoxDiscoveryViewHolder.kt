/*
 * Binds the box-discovery layout to its view model. At construction it subscribes to discovery
 * progress for the given lifecycle owner and forwards cancel-button clicks to the view model. Each
 * progress update is mapped to a BoxDiscoveryUi, holding a title resource and whether cancel is
 * shown, which is then applied to the views.
 */
package common.presentation.pairing.boxdiscovery.discovery.ui

import android.view.View

import androidx.lifecycle.LifecycleOwner

import common.presentation.pairing.boxdiscovery.discovery.model.BoxDiscovery
import common.presentation.pairing.boxdiscovery.discovery.model.BoxDiscoveryUi
import common.presentation.pairing.boxdiscovery.discovery.viewmodel.BoxDiscoveryViewModel

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingBoxDiscoveryFragmentBinding

class BoxDiscoveryViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: BoxDiscoveryViewModel
) : LayoutContainer {

    private val binding: PairingBoxDiscoveryFragmentBinding by viewBinding()

    init {
        viewModel.boxDiscovery.observe(lifecycleOwner, ::onDiscovery)
        binding.cancelButton.setOnClickListener {
            viewModel.onCancelButtonClicked()
        }
    }

    /**
     * Cancel is hidden while searching for a box and shown while waiting for Wi-Fi.
     */
    private fun onDiscovery(progress: BoxDiscovery.InProgress) {
        val ui = when (progress) {
            is BoxDiscovery.InProgress.SearchingBox -> BoxDiscoveryUi(
                R.string.pairing_box_discovery_title,
                false
            )
            is BoxDiscovery.InProgress.WaitingWifi -> BoxDiscoveryUi(
                R.string.pairing_box_discovery_waiting_wifi_title,
                isCancelButtonVisible = true
            )
        }
        binding.title.setText(ui.title)
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it toggles.
        binding.cancelButton.visibility = if (ui.isCancelButtonVisible) View.VISIBLE else View.INVISIBLE
    }
}
