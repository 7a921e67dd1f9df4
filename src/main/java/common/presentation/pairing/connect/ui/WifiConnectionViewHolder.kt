/*
 * Binds the Wi-Fi connection screen's root view and forwards taps on the connect button to the
 * view model.
 */
package common.presentation.pairing.connect.ui

import android.view.View

import common.presentation.pairing.connect.viewmodel.WifiConnectionViewModel

import fr.evlevel.lib.ui.core.binding.LayoutContainer

class WifiConnectionViewHolder(
    override val containerView: View,
    private val viewModel: WifiConnectionViewModel
) : LayoutContainer {

    private val binding by WifiConnectionBindingDelegate

    /**
     * Reading binding here requires containerView to already hold the inflated layout.
     */
    init {
        // Wifi Connection button listener
        binding.wifiConnectButton.setOnClickListener { viewModel.onConnectClick() }
    }

}
