/*
 * Shows the WAN connection state screen by wiring a Hilt-provided WanStateViewModel to the layout,
 * polling, loading state and navigation. Fragment-level setup observes the view model's route
 * stream and starts polling. View setup sets the toolbar title, binds the content view holder and
 * shows loading or retry state. Each route received is turned into a navigation action carrying
 * the box id.
 */
package networkapp.presentation.home.connection.state.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.views.ContentLoadingInit
import common.presentation.common.ui.dsl.fragment.polling
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.home.common.model.ConnectionRateType
import networkapp.presentation.home.connection.state.viewmodel.WanStateViewModel

@AndroidEntryPoint
class WanStateFragment : Hilt_WanStateFragment() {

    /**
     * Lazily created and scoped to this fragment, so the view holder, polling and loading setup
     * all share one instance.
     */
    val viewModel by viewModels<WanStateViewModel>()
    /**
     * Each read returns a reference bound to the view model, which creates the view model if it
     * does not exist yet.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override val fragmentLayout = R.layout.wan_state_fragment

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            observe(viewModel.route, ::onRoute)
            polling(viewModel)
        }
        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.wan_state_title)
            // Built only for its effect on containerView, so the instance is not stored.
            WanStateViewHolder(containerView, lifecycleOwner, viewModel)
            ContentLoadingInit(fragment, R.id.wanStateContent).apply {
                // Loading and error state inside wanStateContent follows requestStatus, and retry
                // goes back to the view model.
                request(viewModel.requestStatus, onRetry = viewModel::retry)
            }
        }
    }

    private fun onRoute(route: WanStateViewModel.Route) {
        // Download and upload routes go to the same destination and differ only in
        // ConnectionRateType.
        when (route) {
            is WanStateViewModel.Route.DownRate -> navigateSafe(
                WanStateFragmentDirections.ActionWanStateToConnectionRate(
                    boxId = route.boxId,
                    rate = route.rate,
                    type = ConnectionRateType.DOWNLOAD
                )
            )
            is WanStateViewModel.Route.UpRate -> navigateSafe(
                WanStateFragmentDirections.ActionWanStateToConnectionRate(
                    boxId = route.boxId,
                    rate = route.rate,
                    type = ConnectionRateType.UPLOAD
                )
            )
            is WanStateViewModel.Route.Lte -> navigateSafe(
                WanStateFragmentDirections.ActionWanStateToLteAggregation(
                    boxId = route.boxId,
                    lteAggregation = route.lteAggregation
                )
            )
            is WanStateViewModel.Route.Log -> navigateSafe(WanStateFragmentDirections.ActionWanStateToConnectionLog(boxId = route.boxId))
        }
    }
}
