/*
 * Hosts the at-home Wi-Fi help error screen. It inflates the layout, sets a titled toolbar with up
 * navigation, and binds the container to a view holder that shares the fragment's view model.
 * Routes the view model emits flow into navigate, which turns them into navigation actions.
 */
package common.presentation.pairing.help.wifi.error.athome.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.pairing.help.wifi.error.athome.viewmodel.WifiHelpErrorAtHomeViewModel
import common.presentation.pairing.help.wifi.error.athome.viewmodel.WifiHelpErrorAtHomeViewModel.Route
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class WifiHelpErrorAtHomeFragment : Hilt_WifiHelpErrorAtHomeFragment() {

    private val viewModel: WifiHelpErrorAtHomeViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.pairing_wifi_help_at_home_fragment
    /**
     * Screen tracking goes through the view model, so the base fragment reports the current screen
     * via it.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            observe(viewModel.route, ::navigate)
        }
        views { _, _ ->
            toolbar {
                title(fr.evlevel.network.R.string.pairing_add_evlevel_title)
                upNavigation()
            }
            WifiHelpErrorAtHomeViewHolder(containerView, viewModel)
        }
    }

    private fun navigate(route: Route) {
        // WifiHelp is the only route handled, and its box type becomes the argument of the
        // confirm-box-choice action.
        when (route) {
            is Route.WifiHelp -> navigateSafe(
                WifiHelpErrorAtHomeFragmentDirections.actionWifiHelpErrorAtHomeToHelpConfirmBoxChoice(route.boxType)
            )
        }
    }
}
