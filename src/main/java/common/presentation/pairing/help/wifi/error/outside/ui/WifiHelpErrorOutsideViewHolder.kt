/*
 * Binds the outside-home Wi-Fi error help layout and routes its button tap to
 * WifiHelpErrorOutsideViewModel. The binding is created at most once per view and cached in the
 * view's tag for later holders.
 */
package common.presentation.pairing.help.wifi.error.outside.ui

import android.view.View

import common.presentation.pairing.help.wifi.error.outside.viewmodel.WifiHelpErrorOutsideViewModel

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiHelpOutsideFragmentBinding

class WifiHelpErrorOutsideViewHolder(
        override val containerView: View,
        viewModel: WifiHelpErrorOutsideViewModel
) : LayoutContainer {

  init {
    // Reuse the binding cached on the view, or bind it once and cache it
    val binding = containerView.getTag(R.id.view_binding) as? PairingWifiHelpOutsideFragmentBinding
        ?: (PairingWifiHelpOutsideFragmentBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, containerView) as PairingWifiHelpOutsideFragmentBinding)
            .also { containerView.setTag(R.id.view_binding, it) }
    // The view model is captured only by this listener, so it stays referenced for as long as the
    // button keeps it.
    binding.button.setOnClickListener { viewModel.onButtonClicked() }
  }
}
