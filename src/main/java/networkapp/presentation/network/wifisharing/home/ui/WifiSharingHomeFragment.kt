/*
 * Hosts the wifi-sharing home screen and its navigation arguments. Fragment-level setup turns
 * route events into back navigation or into navigation actions that carry the box id. It also
 * forwards wifi-activation results to the view model. View-level setup installs the toolbar and
 * builds the view holder. It then observes the enabled state and starts a fetch.
 */
package networkapp.presentation.network.wifisharing.home.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.wifiactivation.model.WifiActivationResult
import networkapp.presentation.network.wifisharing.home.viewmodel.WifiSharingHomeViewModel

@AndroidEntryPoint
class WifiSharingHomeFragment : Hilt_WifiSharingHomeFragment() {

    override val fragmentLayout = R.layout.wifi_sharing_home_fragment
    val viewModel: WifiSharingHomeViewModel by viewModels()
    override val useDefaultAppBar = false
    internal val args: WifiSharingHomeFragmentArgs by navArgs()

    /**
     * A getter rather than an initializer, so viewModel is only reached when the base class reads
     * this property.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.fragment {
            observe(viewModel.route) {
                when (it) {
                    WifiSharingHomeViewModel.Route.Back -> findNavController().popBackStack()
                    WifiSharingHomeViewModel.Route.NEW_GUEST_ACCESS -> navigateSafe(WifiSharingHomeFragmentDirections.actionWifiSharingHomeToWifiGuestAccessEdit(args.boxId))
                    WifiSharingHomeViewModel.Route.WifiActivation -> {
                        val title = getString(R.string.wifi_sharing_title)
                        // The activation screen gets the same title resource that the toolbar
                        // shows.
                        navigateSafe(WifiSharingHomeFragmentDirections.actionWifiSharingHomeToWifiSharingWifiActivationFragment(args.boxId, title))
                    }
                }
            }

            // Results stored under this key for the wifiSharingHome destination arrive as a
            // WifiActivationResult; the key must stay identical on the side that sets it.
            observeNavigationResult("x-WifiSharingHomeFragment-wifi-activation-result", R.id.wifiSharingHome) { result: WifiActivationResult ->
                viewModel.onWifiActivationResult(result)
            }
        }
        init.views { view, owner ->
            toolbar(R.id.wifiSharingHomeToolbar, WifiSharingHomeToolbar())
            val holder = WifiSharingHomeViewHolder(view, owner)
            // Each emission runs onChanged again, which installs a new adapter and mediator.
            observe(viewModel.enabled, WifiSharingHomeEnabledObserver(holder, this@WifiSharingHomeFragment)::onChanged)
            // The fetch runs only after the enabled observer is registered, once each time the
            // views are initialised.
            WifiSharingHomeFetchData(viewModel)()
        }
    }
}
