/*
 * Hosts a pairing step whose view model drives the screen through VpnDisableViewHolder and emits
 * routes on its navigate stream. Each route becomes either a navigation action carrying the box
 * type or a launch of the system VPN settings screen. Leaving the step goes through a
 * destructive-styled confirmation dialog.
 */
package common.presentation.pairing.vpn.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.viewModels
import common.presentation.pairing.vpn.viewmodel.VpnDisableViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.dialog.CompatMaterialAlertDialogBuilder
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
public open class VpnDisableFragment : Hilt_VpnDisableFragment() {
    /**
     * Scoped to this fragment, so the view holder and the route observer share one instance.
     */
    private val viewModel by viewModels<VpnDisableViewModel>()

    public override val fragmentLayout: Int = R.layout.pairing_vpn_disable_fragment
    /**
     * Each access returns a bound reference, so screen reporting is done by the view model.
     */
    public override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            viewModel.navigate.observe(::onRoute)
        }
        initializer.views { _, _ ->
            toolbarTitle(R.string.pairing_add_evlevel_title)
            // The holder gets the same view model whose navigate stream is observed above, so
            // actions in the layout can trigger routes.
            VpnDisableViewHolder(containerView, viewModel)
        }
    }

    // Settings route opens the system VPN screen; other routes navigate in the pairing graph
    private fun onRoute(route: VpnDisableViewModel.Route) {
        when (route) {
            is VpnDisableViewModel.Route.BoxDiscovery -> {
                // The route's boxType is passed as the destination's argument.
                navigateSafe(
                    VpnDisableFragmentDirections.actionVpnDisableFragmentToBoxDiscovery(
                        route.boxType,
                    ),
                )
            }
            is VpnDisableViewModel.Route.WifiEnable -> {
                navigateSafe(
                    VpnDisableFragmentDirections.actionVpnDisableFragmentToHelpWifi(route.boxType),
                )
            }
            VpnDisableViewModel.Route.GoToSettings -> {
                // The intent carries no extras or result, and the navigation graph is left
                // unchanged.
                startActivity(Intent(Settings.ACTION_VPN_SETTINGS))
            }
        }
    }

    override fun canQuit(): Boolean = false

    override fun showQuitConfirmation(onConfirm: () -> Unit) {
        CompatMaterialAlertDialogBuilder(requireContext(), R.style.Dialog_Destructive).apply {
            setTitle(R.string.pairing_quit_warning_desc)
            // The empty listener means Cancel only dismisses the dialog and never calls onConfirm.
            setNegativeButton(
                R.string.pairing_quit_warning_cancel,
            ) { _, _ -> }
            // onConfirm runs only from this button.
            setPositiveButton(
                R.string.pairing_quit_warning_ok,
            ) { _, _ ->
                onConfirm()
            }
        }.show()
    }
}
