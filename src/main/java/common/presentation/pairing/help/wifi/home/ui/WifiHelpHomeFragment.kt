/*
 * Drives the Wi-Fi help home screen by passing UI events to WifiHelpHomeViewModel and acting on
 * what it emits. Button taps go to the view model, which answers through its route stream or a
 * location permission request. The outcome from PermissionManager and the primary action of the
 * permission-denied message are fed back into the view model. The view model may then emit a new
 * route, which onRoute turns into navigation or a trip to the system settings.
 */
package common.presentation.pairing.help.wifi.home.ui

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.messaging.common.model.MessageResult
import common.presentation.pairing.help.wifi.home.viewmodel.WifiHelpHomeViewModel
import common.presentation.pairing.help.wifi.home.viewmodel.WifiHelpHomeViewModel.Route
import common.presentation.permission.PermissionManager
import common.presentation.permission.model.PermissionRequestResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.PairingWifiHelpHomeFragmentBinding
import kotlin.reflect.KClass

@AndroidEntryPoint
class WifiHelpHomeFragment : Hilt_WifiHelpHomeFragment() {

    val viewModel by viewModels<WifiHelpHomeViewModel>()

    /**
     * Created as a field, so it exists from construction; in-app and app-level permission results
     * both go through the same handler.
     */
    val permissionManager = PermissionManager(
        fragment = this,
        onInAppResult = ::onPermissionResult,
        onAppResult = ::onPermissionResult
    )

    override val fragmentLayout = R.layout.pairing_wifi_help_home_fragment

    /**
     * The getter yields a fresh bound reference to the view model on each read, so the view model
     * is only resolved when this property is accessed.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedViewStateBundle: Bundle?) {
        initializer.fragment {
            observe(viewModel.route, ::onRoute)
            observe(viewModel.requestLocationPermission) {
                permissionManager.requestInAppPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            // Results posted under this key to the wifiHelpHome destination are passed to
            // onMessageResult.
            observeNavigationResult(
                key = "x-WifiHelpHomeFragment-permission-denied-message-result",
                destinationId = R.id.wifiHelpHome,
                block = ::onMessageResult
            )
        }

        initializer.views { _, _ ->
            toolbar {
                title(R.string.pairing_add_evlevel_title)
                upNavigation()
            }

            // Reuse the binding cached on the container view, or bind and cache it
            val view = containerView
            val binding = view.getTag(R.id.view_binding) as? PairingWifiHelpHomeFragmentBinding
                ?: PairingWifiHelpHomeFragmentBinding.bind(view).also {
                    view.setTag(R.id.view_binding, it)
                }
            binding.wifiAnalyseButton.setOnClickListener { viewModel.onAnalyseButtonClicked() }
            binding.wifiConnectButton.setOnClickListener { viewModel.onHelpButtonClicked() }
        }
    }

    /**
     * Every Route case is handled; all but PermissionSettings move to another destination, while
     * PermissionSettings opens the system app permission page for fine location instead.
     */
    private fun onRoute(route: Route) {
        when (route) {
            is Route.WifiHelp -> {
                navigateSafe(ActionWifiHelpHomeToHelpConfirmBoxChoice(route.boxType))
            }
            is Route.FreewifiInfo -> {
                navigateSafe(ActionWifiHelpHomeToWifiHelpFreewifiSsid(route.boxType))
            }
            is Route.OtherSsidInfo -> {
                navigateSafe(ActionWifiHelpHomeToWifiHelpOtherSsid(route.boxType))
            }
            Route.PermissionDeniedMessage -> {
                navigateSafe(ActionWifiHelpHomeToLocationPermissionDeniedBottomMessage())
            }
            Route.PermissionSettings -> {
                permissionManager.appPermissionManager.goToAppPermissions(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }
        }
    }

    /**
     * A denial that can still be asked again (neither granted nor permanently denied) triggers no
     * call, so the view model only hears these two outcomes.
     */
    private fun onPermissionResult(result: PermissionRequestResult) {
        if (result.allPermissionsGranted) {
            viewModel.onLocationPermissionGranted()
        } else if (result.hasPermissionsPermanentlyDenied) {
            viewModel.onLocationPermissionDenied()
        }
    }

    /**
     * Only the primary action is forwarded; any other action leaves the view model untouched.
     */
    private fun onMessageResult(result: MessageResult) {
        if (result.action == MessageResult.Action.PRIMARY) {
            viewModel.onLocationPermissionDeniedMessageActionClicked()
        }
    }

}
