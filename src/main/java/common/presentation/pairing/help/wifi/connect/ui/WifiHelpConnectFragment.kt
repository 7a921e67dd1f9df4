/*
 * Runs the Wi-Fi connection help screen by turning each Route emitted by WifiHelpConnectViewModel
 * into navigation, an activity launch or a permission request. Wi-Fi details from that view model
 * are passed to the pairing view model shared across the pairing graph. When the pairing view
 * model reports a connection, the screen's view model is asked to go to discovery. Results of the
 * system scan and of the camera permission request are reported back to the screen's view model
 * through callbacks.
 */
package common.presentation.pairing.help.wifi.connect.ui

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.pairing.common.viewmodel.PairingViewModel
import common.presentation.pairing.help.wifi.connect.model.Route
import common.presentation.pairing.help.wifi.connect.viewmodel.WifiHelpConnectViewModel
import common.presentation.permission.InAppPermissionManager
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import kotlin.reflect.KClass

@AndroidEntryPoint
class WifiHelpConnectFragment : Hilt_WifiHelpConnectFragment() {

    override val fragmentLayout: Int
        get() = R.layout.help_wifi_connect
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen
    override val showBottomBar: Boolean
        get() = false
    val viewModel: WifiHelpConnectViewModel by viewModels()
    /**
     * Only a result where every requested permission is granted reaches the view model; any denial
     * routes to the permission-denied screen.
     */
    val inAppPermissionManager = InAppPermissionManager(this) { result ->
        if (result.allPermissionsGranted) {
            viewModel.onCameraPermissionGranted()
        } else {
            navigateSafe(ActionOnlyNavDirections(R.id.actionHelpConnectToPermissionDenied))
        }
    }
    /**
     * Scoped to the pairing navigation graph, so the same instance is shared with the other
     * pairing screens while that graph stays on the back stack.
     */
    val pairingViewModel: PairingViewModel by hiltNavGraphViewModels(R.id.pairing)
    /**
     * The result code and data are ignored, so a cancelled system scan also calls
     * onSystemScanningDone.
     */
    private val systemScanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.onSystemScanningDone()
        }

    override fun initialize(initializer: Initializer, bundle: Bundle?) {
        initializer.fragment {
            observe(viewModel.goTo, ::navigate)
            observe(viewModel.wifiInfo) { info ->
                pairingViewModel.connectWifi(info)
            }
            // The emitted value is not read, so every emission leads to discovery.
            observe(pairingViewModel.connected) {
                viewModel.goToDiscovery()
            }
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.pairing_add_evlevel_title)
            WifiHelpConnectViewHolder(containerView, lifecycleOwner, viewModel)
            ContentLoadingInit(
                fragment = fragment,
                contentId = R.id.content,
            ).apply { blockingRequest(viewModel.requestStatus) }
        }
    }

    /**
     * Each Route maps to exactly one action. The three navigation routes pass the box type to
     * their destination. ScanSystem and RequestCameraPermission report back through the fields
     * above. CustomerAccount is launched with the theme's background colour and has no callback
     * here.
     */
    private fun navigate(route: Route) {
        when (route) {
            is Route.BoxDiscovery -> navigateSafe(
                WifiHelpConnectFragmentDirections.actionHelpConnectBoxWifiToBoxDiscovery(route.boxType)
            )

            is Route.Quit -> navigateSafe(
                WifiHelpConnectFragmentDirections.actionWifiConnectionToWifiCheck(route.boxType)
            )

            is Route.Scan -> navigateSafe(
                WifiHelpConnectFragmentDirections.actionHelpConnectToScanQrCode(
                    route.boxType
                )
            )
            is Route.ScanSystem -> systemScanResult.launch(route.intent)
            is Route.CustomerAccount -> route.intent.launch(
                requireContext(),
                requireContext().resolveColor(android.R.attr.colorBackground)
            )
            is Route.RequestCameraPermission -> inAppPermissionManager.requestPermissions(
                listOf(
                    route.permission
                )
            )
        }
    }
}
