/*
 * Screen that shows the source-IP editor, gives the view holder the view model, and returns the
 * chosen value to the caller as a navigation result. When the view model emits applyNewSourceIp,
 * onDone stores that value under the caller-supplied key and then dismisses the screen.
 */
package networkapp.presentation.network.lan.port.edit.source.ip.ui

import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R

import networkapp.presentation.network.lan.port.common.model.PortForwardingSourceIp
import networkapp.presentation.network.lan.port.edit.source.ip.viewmodel.PortForwardSourceIpViewModel

class PortForwardSourceIpFragment : Hilt_PortForwardSourceIpFragment() {
    private val args by navArgs<PortForwardSourceIpFragmentArgs>()
    private val viewModel by viewModels<PortForwardSourceIpViewModel>()

    override val fragmentLayout = R.layout.port_forward_source_ip_fragment

    override fun initialize(initializer: Initializer, state: Bundle?) {
        initializer.fragment {
            observe(viewModel.applyNewSourceIp, ::onDone)
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.port_forward_source_ip_title)

            PortForwardSourceIpViewHolder(
                containerView,
                lifecycleOwner,
                viewModel
            )
        }
    }

    private fun onDone(ip: PortForwardingSourceIp) {
        // The key comes from the navigation arguments, so the caller that opened this screen
        // decides where the result is delivered.
        setNavigationResult(args.resultKey, ip)
        dismiss()
    }
}
