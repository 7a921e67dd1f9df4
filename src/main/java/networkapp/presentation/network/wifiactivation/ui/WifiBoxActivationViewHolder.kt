/*
 * Renders the box's Wi-Fi activation screen from the view model's wifiState updates and sends taps
 * on the enable button back as onNext calls. Each WifiActivation is reduced to one displayed
 * state. That state picks the image and title, and the injected mapper turns it into the
 * description text and a custom done-button label. The button's text and loading flag come from a
 * WifiActivationToButtonUi built with that label and applied to the whole activation.
 */
package networkapp.presentation.network.wifiactivation.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.WifiActivationFragmentBinding
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifiactivation.mapper.WifiActivationToButtonUi
import networkapp.presentation.network.wifiactivation.model.WifiActivation
import networkapp.presentation.network.wifiactivation.model.WifiActivationUi.CustomInfoUi
import networkapp.presentation.network.wifiactivation.viewmodel.WifiBoxActivationViewModel

/**
 * Displays the Wi-Fi activation state of the box and forwards button clicks to the view model.
 */
class WifiBoxActivationViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: WifiBoxActivationViewModel,
    private val customInfoMapper: (WifiState) -> CustomInfoUi
) : LayoutContainer {

    /**
     * Every read goes through the delegate, so after the first access it returns the binding
     * cached on containerView's tag.
     */
    private val binding: WifiActivationFragmentBinding by WifiActivationBindingDelegate

    init {
        binding.wifiEnableButton.setOnClickListener {
            viewModel.onNext()
        }

        // Observation is tied to lifecycleOwner, and each emitted WifiActivation is rendered by
        // onWifiState.
        viewModel.wifiState.observe(lifecycleOwner, ::onWifiState)
    }

    private fun onWifiState(activation: WifiActivation) {
        with(binding) {
            // While Wi-Fi is starting, keep showing the state the activation started from
            val currentState = activation.currentState.let {
                // For example, an activation that began from Disabled.Planning and is now
                // Enabled.Starting still shows the planning image and title.
                if (it == WifiState.Enabled.Starting) {
                    activation.initialState
                } else {
                    it
                }
            }
            // The mapper receives the displayed state rather than the raw current state, so the
            // description stays consistent with the image and title while Wi-Fi starts.
            val infoUi = customInfoMapper.invoke(currentState)
            // The button state is built from the full activation, including a Starting state, and
            // only its done text comes from the mapped info.
            val buttonUi = WifiActivationToButtonUi(infoUi.customDoneButtonText).invoke(activation)

            wifiActivationImage.setImageResource(
                when (currentState) {
                    WifiState.Disabled.Configuration -> R.drawable.img_diagnostic_wifi_off
                    WifiState.Disabled.Planning -> R.drawable.img_wifi_planning
                    is WifiState.Enabled, WifiState.Disabled.Temporarily -> R.drawable.img_diagnostic_wifi_on
                }
            )
            wifiActivationTitle.setText(
                when (currentState) {
                    WifiState.Disabled.Configuration -> R.string.wifi_activation_title
                    WifiState.Disabled.Planning -> R.string.wifi_planning_running_title
                    is WifiState.Enabled, WifiState.Disabled.Temporarily -> R.string.wifi_activated_title
                }
            )

            wifiActivationDesc.setText(infoUi.descriptionRes)
            wifiEnableButton.apply {
                setText(buttonUi.buttonRes)
                setLoading(buttonUi.loading)
                // The button is disabled while loading, so repeated taps cannot call onNext again
                // during an operation in progress.
                isEnabled = buttonUi.loading.not()
            }
        }
    }
}
