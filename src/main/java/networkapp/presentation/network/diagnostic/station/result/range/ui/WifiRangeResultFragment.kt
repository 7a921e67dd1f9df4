/*
 * Shows a station diagnostic result screen: the fragment supplies its layout, turns off the
 * default app bar and hands view setup to WifiRangeResultViewHolder. It also observes the view
 * model's route events and turns each one into navigation.
 */
package networkapp.presentation.network.diagnostic.station.result.range.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.core.extension.navigation.startActivitySafe
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.station.result.range.viewmodel.WifiRangeResultViewModel

@AndroidEntryPoint
class WifiRangeResultFragment : Hilt_WifiRangeResultFragment() {

    private val viewModel by viewModels<WifiRangeResultViewModel>()

    override val fragmentLayout get() = R.layout.station_diagnostic_result_wifi_range_fragment

    override val useDefaultAppBar get() = false

    override val setCurrentScreen get() = viewModel::setCurrentScreen

    override fun initialize(initializer: Initializer, arguments: Bundle?) {
        initializer.fragment {
            // The fragment itself is the lifecycle owner here, not its view, so routing is tied to
            // the fragment rather than to each view creation.
            viewModel.route.observe(this@WifiRangeResultFragment, ::onRoute)
        }
        // The holder gets viewLifecycleOwner, so its observers stop when the view is destroyed.
        initializer.views { view, _ ->
            WifiRangeResultViewHolder(view, viewLifecycleOwner, viewModel)
        }
    }

    private fun onRoute(route: WifiRangeResultViewModel.Route) {
        when (route) {
            is WifiRangeResultViewModel.Route.Repeater -> startActivitySafe(Intent(Intent.ACTION_VIEW, route.uri))
            // Quit pops this screen off the back stack and returns to the previous destination.
            WifiRangeResultViewModel.Route.Quit -> findNavController().popBackStack()
        }
    }
}
