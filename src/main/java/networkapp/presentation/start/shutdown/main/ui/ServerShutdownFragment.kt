/*
 * Shows the server shutdown screen backed by ServerShutdownViewModel. The view setup binds a view
 * holder and watches the shutdown status. The fragment-level setup listens for routes and turns
 * each one into a navigation action, a dismissal, or both. Screen tracking and quitting are both
 * passed on to the view model.
 */
package networkapp.presentation.start.shutdown.main.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.fragment.dsl.views
import fr.evlevel.lib.ui.components.fragment.dsl.fragment
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import fr.evlevel.presentation.StartUpDirections
import kotlin.reflect.KClass
import networkapp.presentation.start.shutdown.main.model.ServerShutdownStatus
import networkapp.presentation.start.shutdown.main.viewmodel.ServerShutdownViewModel

@AndroidEntryPoint
class ServerShutdownFragment : Hilt_ServerShutdownFragment() {

    private val viewModel by viewModels<ServerShutdownViewModel>()

    override val fragmentLayout: Int
        get() = R.layout.server_shutdown_fragment

    /**
     * Screen tracking goes to the view model through a method reference.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun Initializer.initialize(savedInstanceState: Bundle?) {
        fragment {
            // Routes use the fragment itself as lifecycle owner, while the status below uses the
            // view's lifecycle owner.
            viewModel.navigate.observe(this@ServerShutdownFragment, this@ServerShutdownFragment::navigate)
        }
        views { _, lifecycleOwner ->
            ServerShutdownViewHolder(containerView, lifecycleOwner, viewModel)
            // The processing step is reported once the status turns SHUTTING_DOWN.
            viewModel.status.observe(lifecycleOwner) {
                if (it.status == ServerShutdownStatus.Status.SHUTTING_DOWN) {
                    viewModel.setProcessingScreen(ServerShutdownFragment::class)
                }
            }
        }
    }

    /**
     * Advice passes its box type to the advice screen through the generated directions, and Close
     * only dismisses.
     */
    private fun navigate(route: ServerShutdownViewModel.Route) {
        when (route) {
            // Restart first navigates to the global start-up router and only then dismisses this
            // screen.
            ServerShutdownViewModel.Route.Restart -> {
                navigateSafe(StartUpDirections.actionGlobalRouter())
                dismiss()
            }
            ServerShutdownViewModel.Route.Close -> dismiss()
            is ServerShutdownViewModel.Route.Advice ->
                navigateSafe(ServerShutdownFragmentDirections.ActionServerShutdownToAdvice(route.boxType))
        }
    }

    /**
     * Quitting is handled by the view model rather than by dismissing here.
     */
    override fun quit() {
        viewModel.quit()
    }
}
