/*
 * Shows the start screen and, once the view model emits a route, navigates either to the router or
 * to the biometric authentication screen. The route comes from StartViewModel and the deep link
 * from this fragment's navigation arguments, and the same deep link goes to both destinations.
 */
package networkapp.presentation.start.splash.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.fragment
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.start.splash.model.Route
import networkapp.presentation.start.splash.viewmodel.StartViewModel

@AndroidEntryPoint
class StartFragment : Hilt_StartFragment() {
    override val fragmentLayout = R.layout.startscreen

    /**
     * The default app bar, bottom bar and bottom content inset are all switched off for this
     * screen.
     */
    override val useDefaultAppBar = false
    override val showBottomBar = false
    override val insetBottomContent = false

    private val viewModel by viewModels<StartViewModel>()
    private val args by navArgs<StartFragmentArgs>()

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Each emission of the route calls goToNext, so a repeated emission starts the
            // navigation again.
            observe(viewModel.route, ::goToNext)
        }
    }

    // Forwards the launch deep link to the next screen
    private fun goToNext(route: Route) {
        val action = when (route) {
            // Only the deep link is passed, so the router action's isFromLauncher keeps its
            // default of true.
            Route.ROUTER -> StartFragmentDirections.actionSplashToRouter(args.deepLink)
            Route.AUTHENTICATION -> StartFragmentDirections.actionSplashToBioAuthenticationFragment(args.deepLink)
        }
        navigateSafe(action)
    }
}
