/*
 * Hosts the LAN settings screen. Once its view exists, it binds a view holder to the view model,
 * starts the view model's polling with the view's lifecycle owner, and observes routes. Each route
 * the view model emits becomes a navigation action, and every action carries the boxId from the
 * navigation arguments.
 */
package networkapp.presentation.network.lan.settings.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.network.lan.settings.viewmodel.LanSettingsViewModel

@AndroidEntryPoint
internal class LanSettingsFragment : Hilt_LanSettingsFragment() {

    /**
     * Read lazily from the fragment's arguments through LanSettingsFragmentArgs.fromBundle, so a
     * missing or null boxId throws when it is first used.
     */
    private val args by navArgs<LanSettingsFragmentArgs>()

    private val viewModel by viewModels<LanSettingsViewModel>()

    override val fragmentLayout = R.layout.advanced_lan_settings_fragment
    override val showBottomBar: Boolean = false
    override val setCurrentScreen get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        // Navigation and the Wake-on-LAN state are tied to the view's lifecycle, so routes arrive only while the
        // view exists.
        views { _, lifecycleOwner ->
            LanSettingsViewHolder(containerView, lifecycleOwner, viewModel)
            viewModel.route.observe(lifecycleOwner, ::navigate)
            viewModel.startPolling(lifecycleOwner)
        }
    }

    /**
     * Navigates to the destination matching each [LanSettingsViewModel.Route]
     */
    private fun navigate(route: LanSettingsViewModel.Route) {
        val boxId = args.boxId
        // The when is an expression, so it must cover every Route; a new route will not compile
        // until it has a destination here, and each destination gets the same boxId.
        val directions = when (route) {
            LanSettingsViewModel.Route.DHCP -> LanSettingsFragmentDirections.actionAdvancedLanSettingsFragmentToDhcpSettings(boxId)
            LanSettingsViewModel.Route.WOL -> LanSettingsFragmentDirections.lanSettingsToWakeOnLan(boxId)
            LanSettingsViewModel.Route.PORT_FORWARD -> LanSettingsFragmentDirections.lanSettingsToPortForward(boxId)
            LanSettingsViewModel.Route.SERVER -> LanSettingsFragmentDirections.actionAdvancedLanSettingsFragmentToVpnServer(boxId)
            LanSettingsViewModel.Route.CLIENT -> LanSettingsFragmentDirections.actionAdvancedLanSettingsFragmentToVpnClient(boxId)
        }
        navigateSafe(directions)
    }
}
