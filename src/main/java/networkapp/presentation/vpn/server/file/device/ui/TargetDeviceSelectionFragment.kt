/*
 * Shows a screen with close, my-device and other-device buttons, and turns the view model's routes
 * into navigation. Clicks only notify the view model. The view model then emits a Route. onRoute
 * either dismisses the fragment or navigates to the send-file or download-file screen. Both
 * navigations carry the route's userName together with the resultKey from this fragment's own
 * arguments.
 */
package networkapp.presentation.vpn.server.file.device.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.VpnTargetDeviceSelectionFragmentBinding
import networkapp.presentation.vpn.server.file.device.viewmodel.TargetDeviceSelectionViewModel
import networkapp.presentation.vpn.server.file.device.viewmodel.TargetDeviceSelectionViewModel.Route

@AndroidEntryPoint
class TargetDeviceSelectionFragment : Hilt_TargetDeviceSelectionFragment(R.layout.vpn_target_device_selection_fragment) {
    private val viewModel: TargetDeviceSelectionViewModel by viewModels()
    private val args: TargetDeviceSelectionFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Routes are observed with the fragment as lifecycle owner, so this subscription is made
        // once per fragment instance and is not repeated each time a view is created.
        viewModel.route.observe(this, ::onRoute)
    }

    /**
     * userName is taken from the route and not from args, so the view model decides which name
     * goes forward. Only resultKey is passed through unchanged.
     */
    private fun onRoute(route: Route) {
        when (route) {
            Route.Quit -> dismiss()

            is Route.SendFile ->
                navigateSafe(TargetDeviceSelectionFragmentDirections.ActionTargetDeviceSelectionFragmentToSendFile(route.userName, args.resultKey))

            is Route.DownloadFile ->
                navigateSafe(TargetDeviceSelectionFragmentDirections.ActionTargetDeviceSelectionFragmentToDownloadFile(route.userName, args.resultKey))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Local copy, so the click lambdas capture the resolved view model instance instead of
        // going back through the delegated property on each click.
        val viewModel = viewModel

        // Reuse the binding cached on the view, or bind it once and cache it
        val binding = view.getTag(R.id.view_binding) as? VpnTargetDeviceSelectionFragmentBinding
            ?: (VpnTargetDeviceSelectionFragmentBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, view) as VpnTargetDeviceSelectionFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
        // Each button only reports its click; no navigation happens until the view model emits a
        // Route.
        binding.close.setOnClickListener { viewModel.onCloseButtonClicked() }
        binding.myDeviceButton.setOnClickListener { viewModel.onMyDeviceButtonClicked() }
        binding.otherDeviceButton.setOnClickListener { viewModel.onOtherDeviceButtonClicked() }
    }
}
