package networkapp.presentation.network.lan.settings.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.network.lan.settings.viewmodel.LanSettingsViewModel

@AndroidEntryPoint
internal class LanSettingsFragment : BaseFragment() {

    private val args by navArgs<LanSettingsFragmentArgs>()

    private val viewModel by viewModels<LanSettingsViewModel>()

    override val fragmentLayout = R.layout.advanced_lan_settings_fragment
    override val showBottomBar: Boolean = false
    override val setCurrentScreen get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        // The title is tied to the fragment's lifecycle, so it is observed even while no view
        // exists.
        fragment {
            viewModel
                .currentTitle
                .observe(this, ::title)
        }
        // Navigation is tied to the view's lifecycle, so routes arrive only while the view exists.
        views {
            viewModel
                .currentNavigationRoute
                .observeEvent(this, ::navigate)
        }
    }

    /**
     * Navigates to the destination matching each [LanSettingsViewModel.Route]
     */
    private fun navigate(route: LanSettingsViewModel.Route) {
        // Every destination receives the same box id this screen was opened with.
        val boxId = args.boxId
        // This `when` is an expression, so a new Route value will not compile until it gets a
        // branch here.
        val directions = when (route) {
            LanSettingsViewModel.Route.DHCP -> LanSettingsFragmentDirections.actionAdvancedLanSettingsFragmentToDhcpSettings(boxId)
            LanSettingsViewModel.Route.WOL -> LanSettingsFragmentDirections.lanSettingsToWakeOnLan(boxId)
            LanSettingsViewModel.Route.PORT_FORWARDING -> LanSettingsFragmentDirections.lanSettingsToPortForward(boxId)
            LanSettingsViewModel.Route.SERVER -> LanSettingsFragmentDirections.actionAdvancedLanSettingsFragmentToVpnServer(boxId)
            LanSettingsViewModel.Route.CLIENT -> LanSettingsFragmentDirections.actionAdvancedLanSettingsFragmentToVpnClient(boxId)
        }
        navigateSafe(directions)
    }
}
