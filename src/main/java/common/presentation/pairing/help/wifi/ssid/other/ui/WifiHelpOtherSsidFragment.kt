/*
 * Shows the Wi-Fi help screen for the other-SSID case and hands its content to a view holder that
 * shares the fragment's view model. The view model decides where to go next by emitting routes.
 * The fragment only turns each route into a navigation action.
 */
package common.presentation.pairing.help.wifi.ssid.other.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import common.presentation.pairing.help.wifi.ssid.other.viewmodel.WifiHelpOtherSsidViewModel
import common.presentation.pairing.help.wifi.ssid.other.viewmodel.WifiHelpOtherSsidViewModel.Route
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
internal class WifiHelpOtherSsidFragment : Hilt_WifiHelpOtherSsidFragment() {

    private val viewModel: WifiHelpOtherSsidViewModel by viewModels()

    override val fragmentLayout = R.layout.pairing_wifi_help_other_ssid_fragment

    /**
     * Screen tracking is delegated to the view model: each read returns a bound reference to its
     * setCurrentScreen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) = with(initializer) {
        fragment {
            // Registered in the fragment block rather than the views block, so every Route the
            // view model emits reaches onRoute.
            observe(viewModel.route, ::onRoute)
        }

        views { _, viewLifecycleOwner ->
            toolbar {
                title(R.string.pairing_add_evlevel_title)
                upNavigation()
            }

            WifiHelpOtherSsidViewHolder(containerView, viewLifecycleOwner, viewModel)
        }
    }

    private fun onRoute(route: Route) {
        // Outside carries no data, so a bare action id is enough. AtHome has to pass its boxType,
        // so it uses the typed directions class, which writes that value into the destination's
        // argument bundle.
        navigateSafe(
            when (route) {
                Route.Outside -> ActionOnlyNavDirections(R.id.action_wifiHelpOtherSsid_to_wifiHelpErrorOutside)
                is Route.AtHome -> WifiHelpOtherSsidFragmentDirections.ActionWifiHelpOtherSsidToWifiHelpErrorAtHome(route.boxType)
            }
        )
    }
}
