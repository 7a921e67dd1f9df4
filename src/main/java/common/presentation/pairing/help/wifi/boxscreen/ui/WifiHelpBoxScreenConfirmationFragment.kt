/*
 * Shows the box-screen confirmation step and reacts to the view model's route events by navigating
 * to the Wi-Fi connection help. The view holder receives the same view model instance the fragment
 * observes, so user actions there surface as routes here. Screen tracking is delegated to the view
 * model.
 */
package common.presentation.pairing.help.wifi.boxscreen.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.pairing.help.wifi.boxscreen.viewmodel.WifiHelpBoxScreenConfirmationViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class WifiHelpBoxScreenConfirmationFragment : Hilt_WifiHelpBoxScreenConfirmationFragment() {

    private val viewModel by viewModels<WifiHelpBoxScreenConfirmationViewModel>()

    override val fragmentLayout = R.layout.wifi_help_confirm_box_screen_fragment

    /**
     * Each read returns a bound reference to the view model's method, so callers always hit the
     * current instance.
     */
    override val setCurrentScreen: (KClass<out Any>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Route events drive all navigation out of this screen.
            observe(viewModel.route, ::onRoute)
        }

        initializer.views { _, lifecycleOwner ->
            WifiHelpBoxScreenConfirmationViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    private fun onRoute(route: WifiHelpBoxScreenConfirmationViewModel.Route) {
        // Scan maps to a working screen (true) and CustomerAccount to false. Since this when is
        // used as a value with no else branch, a new Route subtype will not compile until it gets
        // a branch here.
        val isLcdWorking = when (route) {
            is WifiHelpBoxScreenConfirmationViewModel.Route.Scan -> true
            is WifiHelpBoxScreenConfirmationViewModel.Route.CustomerAccount -> false
        }

        // The route's box type is forwarded unchanged, and wifiData is left at its null default by
        // the generated directions.
        navigateSafe(
            WifiHelpBoxScreenConfirmationFragmentDirections.actionWifiHelpBoxScreenConfirmationToHelpConnectBoxWifi(
                boxType = route.boxType,
                isLcdWorking = isLcdWorking
            )
        )
    }
}
