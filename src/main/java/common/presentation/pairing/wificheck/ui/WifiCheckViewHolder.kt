/*
 * Binds the Wi-Fi activation screen's views to a WifiCheckViewModel. The loading button asks the
 * view model to enable Wi-Fi, and three observed streams drive the button's waiting look, a
 * timeout snackbar and the Wi-Fi icon animation. All observers are registered once in init against
 * the given lifecycle owner.
 */
package common.presentation.pairing.wificheck.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import common.presentation.common.wifiactivation.model.WifiActivationState
import common.presentation.pairing.wificheck.viewmodel.WifiCheckViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiActivationFragmentBinding

internal class WifiCheckViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WifiCheckViewModel,
) :
        LayoutContainer {

    private val binding: PairingWifiActivationFragmentBinding by viewBinding()

    init {
        binding.wifiActivationLoadingButton.setOnClickListener {
            viewModel.enableWifi()
        }

        viewModel.isWaiting.observe(lifecycleOwner, this::displayWaiting)

        // Each timeout emission shows a new indefinite snackbar, and its action calls
        // requestManualAction.
        viewModel.timeout.observe(lifecycleOwner) {
            Snackbar.make(
                    containerView,
                    containerView.resources.getText(R.string.pairing_wifi_activation_timeout_message),
                    Snackbar.LENGTH_INDEFINITE
            ).apply {
                setAction(R.string.pairing_wifi_activation_timeout_action) {
                    viewModel.requestManualAction()
                }
            }.show()
        }

        viewModel
                .onStateChange
                .observe(lifecycleOwner, this::onWifiState)
    }

    private fun displayWaiting(isWaiting: Boolean) {
        binding.wifiActivationLoadingButton.setLoading(isWaiting)
        // Disabling the button while waiting keeps repeated taps from calling enableWifi again.
        binding.wifiActivationLoadingButton.isEnabled = !isWaiting

        binding.wifiActivationLoadingButton.setText(
                if (isWaiting) {
                    R.string.wifi_activation_loading_button
                } else {
                    R.string.wifi_activation_enable_button
                }
        )
    }

    private fun onWifiState(state: WifiActivationState) {
        // Ready carries no on or off meaning here, so it returns early and leaves the animation
        // untouched.
        val enabled = when (state) {
            WifiActivationState.Enabled -> true
            WifiActivationState.Disabled -> false
            is WifiActivationState.Ready -> return
        }

        val animation = binding.wifiActivationImage

        // Play forward when enabling and backward when disabling
        if (enabled && animation.speed < 0f) {
            animation.reverseAnimationSpeed()
        } else if (!enabled && animation.speed > 0f) {
            animation.reverseAnimationSpeed()
        }
        // Playback starts only from the matching end: progress 0 when enabling or 1 when
        // disabling. An Enabled state arriving after progress already reached 1 therefore does not
        // replay the animation.
        if ((enabled && animation.progress == 0f) || (!enabled && animation.progress == 1f)) {
            animation.playAnimation()
        }
    }
}
