/*
 * Shows an input screen inside a port-forwarding flow and returns the chosen PortForwardingDevice
 * to whichever screen opened it. initialize subscribes to the ViewModel's done event and builds
 * the view holder from the same ViewModel. It also shows loading based on the request status. When
 * the event fires, the device is posted as a navigation result and the screen closes.
 */
package networkapp.presentation.network.lan.port.manual.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import common.presentation.common.ui.dsl.views.contentLoading

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R

import kotlin.reflect.KClass

import networkapp.presentation.network.lan.port.device.model.PortForwardingDevice
import networkapp.presentation.network.lan.port.manual.viewmodel.PortForwardIpInputViewModel

class PortForwardIpInputFragment : Hilt_PortForwardIpInputFragment() {
    override val fragmentLayout = R.layout.port_forward_ip_manual
    private val args: PortForwardIpInputFragmentArgs by navArgs()
    private val viewModel by viewModels<PortForwardIpInputViewModel>()

    /**
     * Screen tracking is delegated to the ViewModel's setCurrentScreen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        with(initializer) {
            fragment {
                observe(viewModel.done, ::onNetworkSelected)
            }

            views { _, lifecycleOwner ->
                toolbarTitle(R.string.port_forward_ip_title)
                PortForwardIpInputViewHolder(containerView, lifecycleOwner, viewModel)
                contentLoading(R.id.content) { request(viewModel.requestStatus) }
            }
        }
    }

    private fun onNetworkSelected(device: PortForwardingDevice) {
        // The result is stored under the key the opener passed in the navigation arguments, so the
        // opener must listen on that same key.
        setNavigationResult(args.resultKey, device)
        dismiss()
    }
}
