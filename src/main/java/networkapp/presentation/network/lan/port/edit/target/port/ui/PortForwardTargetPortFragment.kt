/*
 * Runs the screen for picking a port-forward target port. The view holder on this layout passes
 * user input to the view model. When the view model's onDone emits a PortForwardingPort, the
 * fragment returns it to the caller under the caller's result key and then closes.
 */
package networkapp.presentation.network.lan.port.edit.target.port.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort
import networkapp.presentation.network.lan.port.edit.target.port.viewmodel.PortForwardTargetPortViewModel

/**
 * Fragment for the port forward target port.
 */
@AndroidEntryPoint
class PortForwardTargetPortFragment : Hilt_PortForwardTargetPortFragment() {

    private val args: PortForwardTargetPortFragmentArgs by navArgs()

    private val viewModel: PortForwardTargetPortViewModel by viewModels()

    override val fragmentLayout = R.layout.port_forward_target_port_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        with(initializer) {
            fragment {
                // Observed at fragment scope, so each emission on onDone sends a result and ends
                // the screen.
                observe(viewModel.onDone, ::onPortSelected)
            }
            views { _, lifecycleOwner ->
                toolbarTitle(R.string.port_forward_target_port_title)
                PortForwardTargetPortViewHolder(containerView, lifecycleOwner, viewModel)
            }
        }
    }

    /** Returns the selected [PortForwardingPort] as navigation result and closes this screen. */
    private fun onPortSelected(port: PortForwardingPort) {
        // The result is stored before dismissing, and only a caller listening on this exact
        // resultKey receives the port.
        setNavigationResult(args.resultKey, port)
        dismiss()
    }
}
