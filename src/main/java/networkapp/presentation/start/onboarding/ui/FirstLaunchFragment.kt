/*
 * Hosts the first-launch screen with no default app bar, inflates its layout and reports the
 * current screen through the view model. Initialization observes the view model's route and turns
 * each Route into a navigation action, while a FirstLaunchViewHolder wires the views to the same
 * view model.
 */
package networkapp.presentation.start.onboarding.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.views
import fr.evlevel.lib.ui.components.fragment.dsl.fragment
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.start.onboarding.model.Route
import networkapp.presentation.start.onboarding.viewmodel.FirstLaunchViewModel

/**
 * Ui for first launch.
 */
@AndroidEntryPoint
class FirstLaunchFragment : Hilt_FirstLaunchFragment() {

    override val useDefaultAppBar = false
    override val fragmentLayout = R.layout.first_launch_fragment
    /**
     * The getter returns a bound reference, so every read yields the view model's
     * setCurrentScreen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    private val viewModel by viewModels<FirstLaunchViewModel>()

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            observe(viewModel.route, ::navigate)
        }
        // The flag is true only when state is being restored, which lets the holder skip the intro
        // animation.
        views { _, lifecycleOwner ->
            FirstLaunchViewHolder(containerView, lifecycleOwner, viewModel, savedInstanceState != null)
        }
    }

    private fun navigate(route: Route) {
        navigateSafe(
            when (route) {
                // Pairing carries no data and uses a plain action, while BoxList passes its
                // knownBoxes as an argument.
                Route.Pairing -> ActionOnlyNavDirections(R.id.actionFirstLaunchToPairing)
                is Route.BoxList -> FirstLaunchFragmentDirections.ActionRouterToBoxList(route.knownBoxes)
            }
        )
    }
}
