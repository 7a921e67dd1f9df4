/*
 * Hosts the phone Wifi activation step of the remote flow. Views are bound through the shared Wifi
 * activation view holder, and its state changes decide when the fragment leaves. On Ready it posts
 * true under the result key from its navigation arguments and pops itself. Quitting posts false
 * under the same key instead.
 */
package networkapp.presentation.remote.phonewifi.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import common.presentation.common.wifiactivation.model.WifiActivationState
import common.presentation.common.wifiactivation.ui.WifiActivationBaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.remote.phonewifi.viewmodel.RemoteLocalWifiActivationViewModel

/**
 * Wifi Activation fragment
 *
 */
@AndroidEntryPoint
class RemoteLocalWifiActivationFragment : Hilt_RemoteLocalWifiActivationFragment() {

    /**
     * resultKey names the navigation result that the caller reads back.
     */
    private val args: RemoteLocalWifiActivationFragmentArgs by navArgs()

    override val viewModel: RemoteLocalWifiActivationViewModel by viewModels()

    override val fragmentLayout: Int = R.layout.remote_local_wifi_activation_fragment

    override fun Initializer.initializeViews() {
        views { _, lifecycleOwner ->
            toolbarTitle(R.string.remote_top_title)
            // The holder is given the lifecycle owner so its observation of viewModel follows the
            // view's lifecycle.
            WifiActivationBaseViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    /**
     * Only Ready acts; every other state leaves the screen in place.
     */
    override fun onStateChanged(route: WifiActivationState) {
        when (route) {
            is WifiActivationState.Ready -> {
                // The result is set before popping, so it is stored while this fragment is still
                // on the back stack.
                setNavigationResult(args.resultKey, true)
                popBackStackSafe()
            }
            else -> {
                // No-op
            }
        }
    }

    override fun quit() {
        // False is reported before the base quit runs.
        setNavigationResult(args.resultKey, false)
        super.quit()
    }

    /**
     * Exposes the view model's tracking method as a bound reference for the base fragment to call.
     */
    override val setCurrentScreen: ((KClass<out Any>) -> Unit)? get() = viewModel::setCurrentScreen
}
