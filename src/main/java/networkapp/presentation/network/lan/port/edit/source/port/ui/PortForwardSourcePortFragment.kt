/*
 * Shows the source-port picker. The view holder ties the layout to the view model. When the view
 * model's onDone emits a port, PortSelectedListener sends it back as a navigation result and
 * dismisses this fragment.
 */
package networkapp.presentation.network.lan.port.edit.source.port.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.edit.source.port.viewmodel.PortForwardSourcePortViewModel

@AndroidEntryPoint
class PortForwardSourcePortFragment : Hilt_PortForwardSourcePortFragment() {

    /**
     * Internal so that PortSelectedListener can read resultKey when it returns the chosen port.
     */
    internal val args: PortForwardSourcePortFragmentArgs by navArgs()
    private val viewModel: PortForwardSourcePortViewModel by viewModels()

    override val fragmentLayout = R.layout.port_forward_source_port_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        // The listener gets this fragment so that it can set the result and then close the picker.
        initializer.fragment { observe(viewModel.onDone, PortSelectedListener(this@PortForwardSourcePortFragment)) }

        initializer.views { _, lifecycleOwner ->
            PortForwardSourcePortViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }
}
