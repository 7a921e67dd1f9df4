/*
 * Shows a low-range repeater warning by reusing the diagnostic detail layout and view holder. A
 * DiagnosticDetailViewModel feeds the view holder's content, and the fragment observes that view
 * model's route and close events, turning routes into activity launches and close events into
 * dismissal. Screen tracking goes to the same view model.
 */
package networkapp.presentation.home.details.repeater.warning.lowrange.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import kotlin.reflect.KClass
import networkapp.presentation.home.details.repeater.warning.lowrange.viewmodel.LowRangeWarningViewModel
import networkapp.presentation.network.diagnostic.wifi.common.viewmodel.DiagnosticViewModel
import networkapp.presentation.network.diagnostic.wifi.result.details.ui.DiagnosticDetailViewHolder
import networkapp.presentation.network.diagnostic.wifi.result.details.viewmodel.DiagnosticDetailViewModel

@AndroidEntryPoint
class LowRangeWarningFragment : Hilt_LowRangeWarningFragment() {
    private val viewModel by viewModels<LowRangeWarningViewModel>()
    /**
     * Scoped to the R.id.diagnostic_result navigation graph, so the instance is shared with that
     * graph's other destinations instead of belonging to this fragment alone.
     */
    private val diagnosticViewModel by hiltNavGraphViewModels<DiagnosticViewModel>(R.id.diagnostic_result)
    override val fragmentLayout = R.layout.diagnostic_detail_fragment
    /**
     * The getter binds to detailsViewModel on each access, so screen reports always reach the view
     * model that drives this screen.
     */
    override val setCurrentScreen: (KClass<*>) -> Unit
        get() = detailsViewModel::setCurrentScreen

    private val detailsViewModel: DiagnosticDetailViewModel by viewModels()

    override fun initialize(initializer: Initializer, savedInstanceState: Bundle?) {
        initializer.fragment {
            val vm = detailsViewModel
            observe(vm.route, ::onRoute)
            observe(vm.close) { dismiss() }
        }

        initializer.views { _, lifecycleOwner ->
            toolbarTitle(R.string.repeater_low_range_top_title)
            DiagnosticDetailViewHolder(
                containerView = containerView,
                lifecycleOwner = lifecycleOwner,
                detailViewModel = detailsViewModel,
            )
        }
    }

    private fun onRoute(route: DiagnosticDetailViewModel.Route) {
        // Web pages open through an ACTION_VIEW intent on the route's URI, while support routes
        // carry their own intent.
        when (route) {
            is DiagnosticDetailViewModel.Route.WebPage -> startActivitySafe(Intent(Intent.ACTION_VIEW, route.uri))
            is DiagnosticDetailViewModel.Route.Support -> startActivitySafe(route.intent)
            // RepeaterAdvice starts nothing on this screen.
            DiagnosticDetailViewModel.Route.RepeaterAdvice -> Unit
        }
    }
}
