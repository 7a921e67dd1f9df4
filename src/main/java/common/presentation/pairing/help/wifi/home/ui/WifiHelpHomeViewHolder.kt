/*
 * Wires the analyse and connect buttons of the Wi-Fi help home layout to the view model as soon as
 * the holder is constructed, so no separate bind call is needed.
 */
package common.presentation.pairing.help.wifi.home.ui

import android.view.View
import common.presentation.pairing.help.wifi.home.viewmodel.WifiHelpHomeViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiHelpHomeFragmentBinding

public class WifiHelpHomeViewHolder(
  override public val containerView: View,
  viewModel: WifiHelpHomeViewModel,
) : LayoutContainer {
  init {
    // Reuse the binding cached in the view tag, or bind and cache it
    val binding = containerView.getTag(R.id.view_binding) as? PairingWifiHelpHomeFragmentBinding
        ?: PairingWifiHelpHomeFragmentBinding.bind(containerView).also {
          containerView.setTag(R.id.view_binding, it)
        }
    binding.wifiAnalyseButton.setOnClickListener {
      viewModel.onAnalyseButtonClicked()
    }
    // The connect button triggers the same onHelpButtonClicked call that WifiHelpHomeClickListener
    // makes for classId 0.
    binding.wifiConnectButton.setOnClickListener {
      viewModel.onHelpButtonClicked()
    }
  }
}
