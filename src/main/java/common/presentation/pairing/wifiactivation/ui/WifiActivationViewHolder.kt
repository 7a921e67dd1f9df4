/*
 * Connects the Wi-Fi activation screen to its view model. A button click asks the repository to
 * enable Wi-Fi; on success it marks the view model as waiting and launches the wait in the view
 * model's scope, and otherwise it signals that manual action is needed. Waiting state is passed to
 * WaitingObserver, and a timeout shows an indefinite snackbar whose action also requests manual
 * action.
 */
package common.presentation.pairing.wifiactivation.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import common.presentation.common.wifiactivation.viewmodel.WifiActivationViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiActivationFragmentBinding
import kotlinx.coroutines.launch

internal class WifiActivationViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    private val viewModel: WifiActivationViewModel
) : LayoutContainer {

    /**
     * This is resolved through the delegate on each read, so the first use in init binds the view
     * and caches the binding.
     */
    private val binding: PairingWifiActivationFragmentBinding by WifiActivationBindingDelegate

    init {
        binding.wifiActivationLoadingButton.setOnClickListener {
            if (viewModel.useCase.repository.enableWifi()) {
                viewModel._isWaiting.value = true
                viewModel.viewModelScope.launch { viewModel.waitForWifiEnabled() }
            } else {
                viewModel._requireManualAction.value = Unit
            }
        }
        viewModel.isWaiting.observe(owner, WaitingObserver(this))
        viewModel.timeout.observe(owner) {
            Snackbar.make(
                containerView,
                R.string.pairing_wifi_activation_timeout_message,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.pairing_wifi_activation_timeout_action) {
                viewModel._requireManualAction.value = Unit
            }.show()
        }
    }
}
