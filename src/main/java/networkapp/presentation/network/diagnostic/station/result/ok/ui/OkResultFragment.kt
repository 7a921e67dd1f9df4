/*
 * Shows the screen for a successful station diagnostic and turns the view model's route events
 * into navigation. On initialization it first subscribes to the route stream at fragment level.
 * When the views are created, it sets up the toolbar and passes the container view, lifecycle
 * owner and view model to OkResultViewHolder. Each route either navigates through an action built
 * by OkResultFragmentDirections or pops the back stack.
 */
package networkapp.presentation.network.diagnostic.station.result.ok.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.station.result.ok.viewmodel.OkResultViewModel
import kotlin.reflect.KClass

@AndroidEntryPoint
class OkResultFragment : Hilt_OkResultFragment() {

    /**
     * Scoped to this fragment by viewModels, so the same instance survives configuration changes
     * of this screen.
     */
    private val viewModel by viewModels<OkResultViewModel>()

    override val fragmentLayout: Int
        get() = R.layout.station_diagnostic_result_ok_fragment

    /**
     * Screen tracking is delegated to the view model through a method reference.
     */
    override val setCurrentScreen: (kClass: KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    /**
     * Disabled because the view setup below binds the layout's own toolbar instead.
     */
    override val useDefaultAppBar = false

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        init.fragment {
            observe(viewModel.route, ::onRoute)
        }
        init.views { _, lifecycleOwner ->
            toolbar(R.id.toolbar)

            OkResultViewHolder(containerView, lifecycleOwner, viewModel)
        }
    }

    /**
     * The when covers every route; Usages carries the box id and estimated download rate into the
     * usage screen, and Support carries the diagnostic stats into the contact screen.
     */
    private fun onRoute(route: OkResultViewModel.Route) {
        when (route) {
            is OkResultViewModel.Route.Usages -> navigateSafe(
                OkResultFragmentDirections.actionOkResultToNetworkUsage(
                    route.boxId,
                    route.estimatedDownloadRate
                )
            )
            is OkResultViewModel.Route.Support -> navigateSafe(
                OkResultFragmentDirections.actionOkResultToSupportContact(
                    route.statsInfo
                )
            )
            // Quit is matched as a single object and returns to the previous destination instead
            // of opening a new one.
            OkResultViewModel.Route.Quit -> findNavController().popBackStack()
        }
    }
}
