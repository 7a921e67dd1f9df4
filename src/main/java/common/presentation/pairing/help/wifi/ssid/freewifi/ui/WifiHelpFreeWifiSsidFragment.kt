/*
 * Shows a help screen in the Wi-Fi pairing flow with one button, and forwards the box type it was
 * opened with to the next screen. A click goes to the view model, which emits a route. The
 * fragment observes that route and turns it into a navigation action. The route observer is
 * registered in the fragment block, before the views are set up.
 */
package common.presentation.pairing.help.wifi.ssid.freewifi.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.pairing.help.wifi.ssid.freewifi.viewmodel.WifiHelpFreeWifiSsidViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiHelpFreewifiFragmentBinding
import kotlin.reflect.KClass

@AndroidEntryPoint
class WifiHelpFreeWifiSsidFragment : Hilt_WifiHelpFreeWifiSsidFragment() {

    override val fragmentLayout = R.layout.pairing_wifi_help_freewifi_fragment
    private val args: WifiHelpFreeWifiSsidFragmentArgs by navArgs()
    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment.
     */
    private val viewModel: WifiHelpFreeWifiSsidViewModel by viewModels()

    /**
     * Each read returns a reference bound to the view model, so screen tracking is reported
     * through it.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            // Every route the view model emits is handled by onRoute.
            observe(viewModel.route, ::onRoute)
        }

        initializer.views { _, _ ->
            toolbarTitle(R.string.pairing_add_evlevel_title)

            // Reuse the binding cached on the container view, else bind and cache it
            val binding = containerView.getTag(R.id.view_binding) as? PairingWifiHelpFreewifiFragmentBinding
                ?: (PairingWifiHelpFreewifiFragmentBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, containerView) as PairingWifiHelpFreewifiFragmentBinding)
                    .also { containerView.setTag(R.id.view_binding, it) }

            with(binding) {
                // The button only notifies the view model, and the view model decides which route
                // follows.
                button.setOnClickListener { viewModel.onButtonClicked() }
            }
        }
    }

    /**
     * The when covers the single WIFI_HELP route. The boxType received in args is passed on
     * unchanged, so the confirmation screen gets the same box.
     */
    private fun onRoute(route: WifiHelpFreeWifiSsidViewModel.Route) {
        when (route) {
            WifiHelpFreeWifiSsidViewModel.Route.WIFI_HELP -> {
                navigateSafe(WifiHelpFreeWifiSsidFragmentDirections.ActionWifiHelpFreewifiSsidToHelpConfirmBoxChoice(args.boxType))
            }
        }
    }
}
