/*
 * Shows the wake-box screen and turns the view model's route events into navigation. During
 * initialize, fragment-level observers follow the route and wake streams, and the views block
 * builds the toolbar and a WakeBoxViewHolder that shares the same view model and lifecycle owner.
 * quit() only forwards to viewModel.onQuit(), and any Quit route that reaches onRoute pops the
 * back stack.
 */
package common.presentation.start.wake.process.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.start.wake.process.viewmodel.WakeBoxViewModel
import common.presentation.start.wake.process.viewmodel.WakeBoxViewModel.Route
import common.presentation.start.wake.process.viewmodel.WakeBoxViewModel.Route.Failed
import common.presentation.start.wake.process.viewmodel.WakeBoxViewModel.Route.Quit
import common.presentation.start.wake.process.viewmodel.WakeBoxViewModel.Route.Success
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.views
import fr.evlevel.lib.ui.components.fragment.dsl.fragment
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.popBackStackSafe
import fr.evlevel.network.R

@AndroidEntryPoint
class WakeBoxFragment : Hilt_WakeBoxFragment() {
    /**
     * Scoped to this fragment, so the observers, quit() and the view holder all act on one
     * instance.
     */
    private val viewModel by viewModels<WakeBoxViewModel>()

    override val fragmentLayout: Int = R.layout.wake_box_fragment

    override fun Initializer.initialize(savedInstanceState: Bundle?) = run {
        fragment {
            observe(viewModel.route, ::onRoute)
            // Each wake state is reported as a screen of this fragment
            observe(viewModel.wake) { viewModel.setCurrentScreen(this@WakeBoxFragment::class) }
        }

        views { _, lifecycleOwner ->
            toolbar()
            // The holder gets the container view and lifecycle owner, so its bindings follow the
            // view's lifecycle rather than the fragment's.
            WakeBoxViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    override fun quit() = viewModel.onQuit()

    private fun onRoute(route: Route) {
        // The when covers all three Route cases. Success passes the box id to the success screen,
        // and Failed passes the supported box type to the fail screen. Both navigate through
        // navigateSafe.
        when (route) {
            is Success -> WakeBoxFragmentDirections.actionWakeBoxToSuccess(route.boxId).let(this::navigateSafe)
            is Failed -> WakeBoxFragmentDirections.actionWakeBoxToFail(route.boxType).let(this::navigateSafe)
            // Quit is matched by equality, not with is, so it is a single object.
            Quit -> popBackStackSafe()
        }
    }
}
