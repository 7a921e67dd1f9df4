/*
 * Screen in the pairing flow that reacts to the Wi-Fi activation states it receives by navigating
 * to the next pairing step. Each navigation passes along the box type read from this fragment's
 * navigation arguments. Leaving is guarded by a destructive confirmation dialog whose positive
 * button runs the supplied quit action.
 */
package common.presentation.pairing.wificheck.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.wifiactivation.model.WifiActivationState
import common.presentation.common.wifiactivation.viewmodel.WifiActivationBaseViewModel
import common.presentation.pairing.wificheck.viewmodel.WifiCheckViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R

@AndroidEntryPoint
class WifiCheckFragment : Hilt_WifiCheckFragment() {

    /**
     * Lazily parsed from the fragment's arguments; only boxType is used, forwarded unchanged to
     * every next destination.
     */
    private val args by navArgs<WifiCheckFragmentArgs>()

    override val viewModel by viewModels<WifiCheckViewModel>()
    override val fragmentLayout: Int
        get() = R.layout.pairing_wifi_activation_fragment
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun canQuit() = false

    override fun Initializer.initializeViews() {
        views { _, owner ->
            toolbarTitle(R.string.pairing_add_evlevel_title)
            WifiCheckViewHolder(containerView, owner, viewModel)
        }
    }

    override fun onStateChanged(route: WifiActivationState) {
        when (route) {
            // Wi-Fi still off: no navigation, the screen stays shown.
            WifiActivationState.Disabled -> Unit
            // Wi-Fi on but not yet ready goes to the connection step rather than discovery.
            WifiActivationState.Enabled -> navigateSafe(
                ActionWifiCheckToWifiConnect(args.boxType)
            )
            WifiActivationState.Ready.Normal -> navigateSafe(
                ActionWifiCheckToBoxDiscovery(args.boxType)
            )
            // A ready connection through a VPN is routed to the step for disabling the VPN before
            // box discovery.
            WifiActivationState.Ready.WithVpn -> navigateSafe(
                ActionWifiCheckToVpnDisable(args.boxType)
            )
        }
    }

    override fun showQuitConfirmation(action: () -> Unit) {
        val builder = CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive)
        builder.setTitle(R.string.pairing_quit_warning_desc)
        // Empty listener: the dialog just closes and the quit action is not run.
        builder.setNegativeButton(R.string.pairing_quit_warning_cancel) { _, _ -> }
        builder.setPositiveButton(R.string.pairing_quit_warning_ok) { _, _ -> action() }
        builder.show()
    }
}
