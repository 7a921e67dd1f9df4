/*
 * Hosts the network home screen: it builds its views through NetworkFragmentViewsInit, then turns
 * each NetworkHomeRoute the view model emits into a navigation action that passes on the box id
 * from its own arguments. Results that the opened screens post back to the networkHome destination
 * go to small handler objects, which forward them to the same view model. A destination listener
 * tells the view model whenever networkHome becomes current. It is added in initialize and removed
 * in onDestroyView, so the two calls must stay paired.
 */
package networkapp.presentation.network.home.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.messaging.common.model.MessageResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.home.model.NetworkHomeRoute
import networkapp.presentation.network.home.viewmodel.NetworkHomeViewModel
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanningResult

@AndroidEntryPoint
class NetworkFragment : Hilt_NetworkFragment() {
    /**
     * Supplies boxId, which every route below passes on except the encryption warning message.
     */
    val args: NetworkFragmentArgs by navArgs()
    /**
     * Public so the toolbar action, views init and message handler can reach it through the
     * fragment.
     */
    val viewModel by viewModels<NetworkHomeViewModel>()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.views(NetworkFragmentViewsInit(this))
        initializer.fragment {
                polling(viewModel)
                // Used as an expression without else, so every NetworkHomeRoute case needs a
                // branch, and a new route will not compile until one is added here.
                observe(viewModel.route) { route ->
                    val direction = when (route) {
                        NetworkHomeRoute.Diagnostic ->
                            NetworkFragmentDirections.actionNetworkHomeToDiagnostic(args.boxId)

                        NetworkHomeRoute.LanSettings ->
                            NetworkFragmentDirections.actionNetworkHomeToLanSettings(args.boxId)

                        NetworkHomeRoute.MacFilter ->
                            NetworkFragmentDirections.actionMainToMacFilter(args.boxId)

                        NetworkHomeRoute.Planning ->
                            NetworkFragmentDirections.actionNetworkHomeToWifiPlanning(args.boxId)

                        NetworkHomeRoute.WifiDiagnostic ->
                            NetworkFragmentDirections.actionNetworkHomeToWifiDiagnostic(args.boxId)

                        is NetworkHomeRoute.WifiSettings ->
                            NetworkFragmentDirections.actionNetworkToWifiSettings(
                                boxId = args.boxId,
                                wifiConfiguration = route.wifiConfiguration,
                                page = route.page,
                            )

                        // Needs no box id; its answer returns under the encryption warning key
                        // observed below.
                        NetworkHomeRoute.EncryptionWarningMessage ->
                            NetworkFragmentDirections.actionNetworkHomeToEncryptionWarningMessage()
                    }
                    navigateSafe(direction)
                }
                // Results sent back to the home destination by the screens it opened
                // (each under the key its action hands on to that screen)
                observeNavigationResults(
                    destinationId = R.id.networkHome,
                ) {
                    // The Int value is ignored; any value under this key only triggers a refresh.
                    key<Int>("arg-network-home-refresh", NetworkFragmentIntegerHandler(viewModel))
                    key<MacFilterType>("arg-network-home-mac-filter-result", NetworkFragmentMacFilterResult(viewModel))
                    key<WifiPlanningResult>("arg-network-home-wifi-planning-result", NetworkFragmentWifiPlanningResult(viewModel))
                    // Gets the fragment rather than the view model, which the handler reaches
                    // through it.
                    key<MessageResult>("x-NetworkFragment-encryption-warning-message-result", NetworkFragmentMessageResult(this@NetworkFragment))
                }
                findNavController().addOnDestinationChangedListener(destinationChangeListener)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Works because the lazy delegate hands back the same listener object that initialize
        // added.
        findNavController().removeOnDestinationChangedListener(destinationChangeListener)
    }

    private val destinationChangeListener by lazy {
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.networkHome)
                viewModel.onHomeVisible()
        }
    }

    override val fragmentLayout get() = R.layout.network_fragment
    override val showBottomBar = true
    override val setCurrentScreen: (KClass<out Any>) -> Unit get() = viewModel::setCurrentScreen


}
