/*
 * Connects the single button of the free Wi-Fi SSID help layout to its view model during
 * construction.
 */
package common.presentation.pairing.help.wifi.ssid.freewifi.ui

import android.view.View
import common.presentation.pairing.help.wifi.ssid.freewifi.viewmodel.WifiHelpFreeWifiSsidViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiHelpFreewifiFragmentBinding

public class WifiHelpFreeWifiSsidViewHolder(
  override public val containerView: View,
  viewModel: WifiHelpFreeWifiSsidViewModel,
) : LayoutContainer {
  init {
    // Reuse the binding cached in the view tag, or bind and cache it
    val binding = containerView.getTag(R.id.view_binding) as? PairingWifiHelpFreewifiFragmentBinding
        ?: PairingWifiHelpFreewifiFragmentBinding.bind(containerView).also {
          containerView.setTag(R.id.view_binding, it)
        }
    // Building another holder over the same view reuses the tagged binding and replaces this
    // listener, so only the latest view model receives clicks.
    binding.button.setOnClickListener {
      viewModel.onButtonClicked()
    }
  }
}
