/*
 * Wires a Wi-Fi activation button to WifiActivationViewModel: a click asks the repository to
 * enable Wi-Fi, then either launches a wait in the view model's scope or raises the manual-action
 * event. Observing isWaiting toggles the button's loading state, and each timeout event shows an
 * indefinite snackbar whose action also raises manual action.
 */
package common.presentation.common.wifiactivation.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import common.domain.pairing.model.LocalWifiState
import common.presentation.common.wifiactivation.viewmodel.WifiActivationViewModel
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import kotlinx.coroutines.launch

class WifiActivationViewHolder(
    override val containerView: View,
    owner: LifecycleOwner,
    val viewModel: WifiActivationViewModel
) : LayoutContainer {

    val loadingButton: LoadingButton = containerView.findViewById(R.id.wifiActivationLoadingButton)!!

    init {
        loadingButton.setOnClickListener {
            val canEnable = viewModel.useCase.repository.enableWifi()
            if (canEnable) {
                // Set before launching so loading shows at once; waitForWifiEnabled clears it on
                // either outcome.
                viewModel._isWaiting.value = true
                viewModel.viewModelScope.launch {
                    viewModel.waitForWifiEnabled()
                }
            }
            else {
                viewModel._requireManualAction.value = Unit
            }
        }

        viewModel.isWaiting.observe(owner, ::displayWaiting)
        // The snackbar action gets this holder, which the listener casts back to reach the view
        // model.
        viewModel.timeout.observe(owner) {
            Snackbar.make(
                containerView,
                R.string.pairing_wifi_activation_timeout_message,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(
                R.string.pairing_wifi_activation_timeout_action,
                WifiActivationViewHolderClickListener(this)
            ).show()
        }
    }

    private fun displayWaiting(isWaiting: Boolean) {
        loadingButton.setLoading(isWaiting)
    }
}
