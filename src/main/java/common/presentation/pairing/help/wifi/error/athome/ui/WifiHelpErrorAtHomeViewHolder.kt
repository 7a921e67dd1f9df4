/*
 * Wires the at-home Wi-Fi error help screen to its view model. It reuses the outside-error layout
 * binding, so both screens share one layout and differ only in which view model handles the
 * button.
 */
package common.presentation.pairing.help.wifi.error.athome.ui

import android.view.View

import common.presentation.pairing.help.wifi.error.athome.viewmodel.WifiHelpErrorAtHomeViewModel

import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiHelpOutsideFragmentBinding

class WifiHelpErrorAtHomeViewHolder(
    override val containerView: View,
    viewModel: WifiHelpErrorAtHomeViewModel
) : LayoutContainer {

    init {
        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = containerView.getTag(R.id.view_binding) as? PairingWifiHelpOutsideFragmentBinding
            ?: (PairingWifiHelpOutsideFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, containerView) as PairingWifiHelpOutsideFragmentBinding)
                .also { containerView.setTag(R.id.view_binding, it) }
        // setOnClickListener replaces any earlier listener, so a second holder built on the same
        // view leaves only the newest view model wired.
        binding.button.setOnClickListener { viewModel.onButtonClicked() }
    }
}
