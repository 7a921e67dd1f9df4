/*
 * Shows the WAN state screen. A view holder binds the view model into the layout, a
 * content-loading wrapper shows the request status with a retry action, and polling runs through
 * the view model. Route events from the view model open either the connection rate screen, marked
 * as download or upload, or the LTE aggregation screen, each passing the box id along.
 */
package networkapp.presentation.home.connection.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import common.presentation.common.ui.dsl.fragment.polling
import common.presentation.common.ui.dsl.views.contentLoading
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.home.common.model.ConnectionRateType
import networkapp.presentation.home.connection.viewmodel.WanStateViewModel

@AndroidEntryPoint
class WanStateFragment : Hilt_WanStateFragment() {

    /**
     * Passes the view model's setCurrentScreen as this property, so whatever invokes it reports
     * the screen to the view model.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment { _ ->
            observe(viewModel.route) { route ->
                when (route) {
                    is WanStateViewModel.Route.DownRate -> navigateSafe(
                        WanStateFragmentDirections
                            .ActionWanStateToConnectionRate(route.boxId, route.rate, ConnectionRateType.DOWNLOAD)
                    )

                    is WanStateViewModel.Route.UpRate -> navigateSafe(
                        WanStateFragmentDirections
                            .ActionWanStateToConnectionRate(route.boxId, route.rate, ConnectionRateType.UPLOAD)
                    )

                    is WanStateViewModel.Route.Lte -> navigateSafe(
                        WanStateFragmentDirections
                            .ActionWanStateToLteAggregation(route.boxId, route.lteAggregation)
                    )
                }
            }

            polling(viewModel)
        }
        initializer.views { _, viewLifecycleOwner ->
            toolbarTitle(R.string.wan_state_title)
            WanStateViewHolder(containerView, viewLifecycleOwner, viewModel)
            // The wanStateContent view shows the request status, and retry goes to the view
            // model's retry.
            contentLoading(R.id.wanStateContent) {
                request(
                    status = viewModel.requestStatus,
                    onRetry = viewModel::retry
                )
            }
        }
    }

    override val fragmentLayout: Int get() = R.layout.wan_state_fragment

    /**
     * viewModels resolves the view model lazily and scopes it to this fragment, so the route
     * observer, polling and view holder all share one instance.
     */
    val viewModel by viewModels<WanStateViewModel>()
}
