/*
 * Shows the splash layout without the default app bar, passes the current configuration's UI mode
 * to SplashViewModel, and navigates whenever the view model's route emits. ROUTER goes to the
 * startup router with isFromLauncher set to true. AUTHENTICATION uses an action with no arguments
 * to reach the bio authentication screen.
 */
package networkapp.presentation.start.splash.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.start.splash.model.Route
import networkapp.presentation.start.splash.viewmodel.SplashViewModel

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private val viewModel: SplashViewModel by viewModels()

    override val useDefaultAppBar: Boolean = false

    @LayoutRes
    override val fragmentLayout = R.layout.splashscreen

    override fun init(savedInstanceState: Bundle?) {
        viewModel.setUiMode(resources.configuration.uiMode)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed, and
        // each emitted route triggers one navigation.
        viewModel.route.observe(viewLifecycleOwner) {
            goToNext(it)
        }
    }

    private fun goToNext(route: Route) {
        val actionDirection: NavDirections = when (route) {
            Route.ROUTER -> SplashFragmentDirections.actionSplashToRouter()
            Route.AUTHENTICATION -> ActionOnlyNavDirections(R.id.action_splash_to_bioAuthenticationFragment)
        }
        navigateSafe(actionDirection)
    }
}
