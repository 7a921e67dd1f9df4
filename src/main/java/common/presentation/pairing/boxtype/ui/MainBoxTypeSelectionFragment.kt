/*
 * Hosts the main box type selection screen. It takes its view model from the fragment scope and
 * turns each route the view model emits into a navigation call. The overridden members are the
 * hooks the base class works through.
 */
package common.presentation.pairing.boxtype.ui

import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections

import common.presentation.pairing.boxtype.viewmodel.BoxTypeSelectionViewModel
import common.presentation.pairing.boxtype.viewmodel.MainBoxTypeSelectionViewModel

import dagger.hilt.android.AndroidEntryPoint

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.network.R

@AndroidEntryPoint
class MainBoxTypeSelectionFragment : Hilt_MainBoxTypeSelectionFragment() {

    private val viewModel2 by viewModels<MainBoxTypeSelectionViewModel>()

    /**
     * The property is lazy, so the fragment-scoped view model is only fetched on first read. Both
     * properties then give the same instance.
     */
    override val viewModel: MainBoxTypeSelectionViewModel by lazy { viewModel2 }

    /**
     * Returns a reference bound to the view model's setCurrentScreen, so calling it acts on this
     * screen's view model.
     */
    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun onRoute(route: BoxTypeSelectionViewModel.Route) {
        when(route) {
            is BoxTypeSelectionViewModel.Route.DiscoveredBox -> {
                // The expected type passed along is the discovered box's own type, so the two
                // arguments always agree on this path.
                navigateSafe(
                    MainBoxTypeSelectionFragmentDirections.ActionBoxTypeSelectionToBoxDiscovered(
                        route.box,
                        route.box.type
                    )
                )
            }
            is BoxTypeSelectionViewModel.Route.UnsupportedBoxInfo -> {
                navigateSafe(
                    MainBoxTypeSelectionFragmentDirections.ActionBoxTypeSelectionToUnsupportedBoxInfo(
                        route.boxType
                    )
                )
            }
            is BoxTypeSelectionViewModel.Route.WifiCheck -> {
                navigateSafe(
                    MainBoxTypeSelectionFragmentDirections.ActionBoxTypeSelectionToWifiCheck(
                        route.boxType
                    )
                )
            }
            // This route is matched by equality rather than by type check, because it is a single
            // object. Its action carries no arguments.
            BoxTypeSelectionViewModel.Route.DeprecatedBoxTypes -> {
                navigateSafe(
                    ActionOnlyNavDirections(R.id.action_boxTypeSelection_to_deprecatedBoxTypeSelection)
                )
            }
        }
    }
}
