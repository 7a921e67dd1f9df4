/*
 * Shows the box timeout screen: a view holder renders it against the fragment's view model, and
 * the fragment turns that view model's route events into navigation. The quit hook only notifies
 * the view model, so leaving the screen happens when a Quit route is observed. Routes either pop
 * the back stack, open the wake-box destination with the box, or start the support intent.
 */
package common.presentation.start.timeout.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import common.presentation.start.timeout.viewmodel.BoxTimeoutViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass

/**
 * Fragment screen shown when the box is in timeout mode.
 */
@AndroidEntryPoint
class BoxTimeoutFragment : Hilt_BoxTimeoutFragment() {

    override val fragmentLayout: Int
        get() = R.layout.box_timeout_fragment

    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    private val viewModel: BoxTimeoutViewModel by viewModels()

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        // Fragment Initializer
        fragment {
            observe(viewModel.route, ::onRoute)
        }
        // Views Initializer
        views { _, lifecycleOwner ->
            toolbar() // Configure screen toolbar
            // The holder receives the same view model instance as the fragment, so the views and
            // the route handling act on one shared state.
            BoxTimeoutViewHolder(
                containerView = containerView,
                lifecycleOwner = lifecycleOwner,
                viewModel = viewModel,
            )
        }
    }

    override fun quit() {
        // Quitting is delegated to the view model; the pop itself happens in onRoute when a Quit
        // route arrives.
        viewModel.onQuitClicked()
    }

    private fun onRoute(route: BoxTimeoutViewModel.Route) {
        // WakeBox passes its box through the generated directions, and Support hands its intent to
        // the system to launch another activity.
        when (route) {
            BoxTimeoutViewModel.Route.Quit ->
                findNavController().popBackStack()

            is BoxTimeoutViewModel.Route.WakeBox ->
                navigateSafe(
                    directions = BoxTimeoutFragmentDirections.actionTimeoutToWakeBox(route.box),
                )

            is BoxTimeoutViewModel.Route.Support ->
                startActivity(route.intent)
        }
    }
}
