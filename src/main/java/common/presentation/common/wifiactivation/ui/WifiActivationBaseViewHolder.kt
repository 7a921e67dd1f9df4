/*
 * Ties a Wi-Fi activation layout to the view model. A click enables Wi-Fi, isWaiting toggles the
 * button's loading state, and each timeout shows a snackbar offering manual activation. The
 * observers follow the given lifecycleOwner.
 */
package common.presentation.common.wifiactivation.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import networkapp.presentation.remote.phonewifi.viewmodel.RemoteLocalWifiActivationViewModel

class WifiActivationBaseViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    val viewModel: RemoteLocalWifiActivationViewModel
) : LayoutContainer {

    /**
     * The layout must contain this button, or construction fails here.
     */
    private val loadingButton: LoadingButton =
        containerView.findViewById(R.id.wifiActivationLoadingButton)!!

    init {
        loadingButton.setOnClickListener {
            viewModel.enableWifi()
        }

        viewModel.isWaiting.observe(lifecycleOwner, ::displayWaiting)

        // Each timeout emission shows a new snackbar. It stays until the action is taken or it is
        // dismissed.
        viewModel.timeout.observe(lifecycleOwner) {
            Snackbar.make(
                containerView,
                containerView.resources.getText(R.string.pairing_wifi_activation_timeout_message),
                Snackbar.LENGTH_INDEFINITE,
            ).apply {
                setAction(R.string.pairing_wifi_activation_timeout_action) {
                    viewModel.requestManualAction()
                }
            }.show()
        }
    }

    private fun displayWaiting(isWaiting: Boolean) {
        loadingButton.setLoading(isWaiting)
    }
}
