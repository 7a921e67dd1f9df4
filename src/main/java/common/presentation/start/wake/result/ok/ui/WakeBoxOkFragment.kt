/*
 * Shows a fixed result screen whose views are handled by WakeBoxOkViewHolder and whose navigation
 * comes from the view model. The fragment does not navigate by itself: both the up action and the
 * view holder's button report to the view model, and the fragment only reacts to the Route values
 * that the view model emits. GoToDashboard follows the injected directions, and GoToLogin pops the
 * back stack.
 */
package common.presentation.start.wake.result.ok.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.start.wake.result.ok.viewmodel.WakeBoxOkViewModel
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.views
import fr.evlevel.lib.ui.components.fragment.dsl.fragment
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections.ActionGlobalRouter
import javax.inject.Inject
import kotlin.reflect.KClass

class WakeBoxOkFragment : Hilt_WakeBoxOkFragment() {
    override val fragmentLayout: Int = R.layout.wake_box_ok_fragment

    /**
     * Screen tracking is passed to the view model instead of being handled here.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * This is the navigation target for GoToDashboard. It is lateinit, so injection must finish
     * before any route is delivered.
     */
    @Inject
    lateinit var endDirections: ActionGlobalRouter

    private val viewModel: WakeBoxOkViewModel by viewModels()

    override fun Initializer.initialize(state: Bundle?) {
        fragment {
            observe(viewModel.route, ::onRoute)
        }

        views { _, lifecycleOwner ->
            WakeBoxOkViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    /**
     * Up only notifies the view model, and any navigation comes back through onRoute.
     */
    override fun quit() {
        viewModel.onUpClicked()
    }

    private fun onRoute(route: WakeBoxOkViewModel.Route) {
        // Because run is called on the when, the when is an expression, so each Route value needs
        // a branch here.
        when (route) {
            WakeBoxOkViewModel.Route.GoToDashboard -> navigateSafe(endDirections)
            WakeBoxOkViewModel.Route.GoToLogin -> popBackStackSafe()
        }.run { /* no-op to check exhaustiveness */ }
    }
}
