package common.presentation.pairing.wifiactivation.ui

import android.view.View
import androidx.lifecycle.Observer
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.presentation.databinding.PairingWifiActivationFragmentBinding

/**
 * Shows the activation button of the holder's view loading while the view model waits for Wi-Fi.
 */
internal class WaitingObserver(holder: LayoutContainer) : Observer<Boolean>, LayoutContainer {

    override val containerView: View = holder.containerView

    private val binding: PairingWifiActivationFragmentBinding by WifiActivationBindingDelegate

    override fun onChanged(value: Boolean) {
        binding.wifiActivationLoadingButton.setLoading(value)
    }
}
