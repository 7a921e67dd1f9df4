/*
 * Lets the user pick one device from a list, hands it back to the screen that opened this one,
 * then closes. The view holder shows the list and reports taps to the shared view model, which
 * emits the chosen device on selectedDevice; this fragment turns that into a navigation result.
 */
package networkapp.presentation.network.lan.dhcp.device.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.device.model.StaticLeaseDevice
import networkapp.presentation.network.lan.dhcp.device.viewmodel.StaticLeaseDeviceSelectionViewModel

@AndroidEntryPoint
class StaticLeaseDeviceSelectionFragment : Hilt_StaticLeaseDeviceSelectionFragment() {

    val args: StaticLeaseDeviceSelectionFragmentArgs by navArgs()
    private val viewModel: StaticLeaseDeviceSelectionViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Tied to the fragment's own lifecycle, while the list in the view holder follows
            // viewLifecycleOwner.
            viewModel.selectedDevice.observe(this@StaticLeaseDeviceSelectionFragment, ::onDeviceSelected)
        }

        initializer.views { _, _ ->
            // The default app bar shows the title with its back button.
            toolbarTitle(R.string.more_configuration_dhcp_static_add_title)
            StaticLeaseDeviceSelectionViewHolder(
                containerView = containerView,
                lifecycleOwner = viewLifecycleOwner,
                viewModel = viewModel
            )
        }
    }

    // Hands the picked device back to the caller under the requested key
    private fun onDeviceSelected(device: StaticLeaseDevice) {
        // Stored under the key the caller passed in, so the caller must read the result with that
        // same key.
        setNavigationResult(args.resultKey, device)
        dismiss()
    }

    override val fragmentLayout: Int = R.layout.device_selection_list_fragment
}
