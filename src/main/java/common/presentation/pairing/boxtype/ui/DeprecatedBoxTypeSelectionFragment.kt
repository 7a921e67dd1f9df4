/*
 * Handles box-type selection with the deprecated view model by turning each route into a
 * navigation action and navigating with navigateSafe. The DeprecatedBoxTypes route leaves the
 * method early, so it triggers no navigation.
 */
package common.presentation.pairing.boxtype.ui

import androidx.fragment.app.viewModels
import common.presentation.pairing.boxtype.viewmodel.BoxTypeSelectionViewModel
import common.presentation.pairing.boxtype.viewmodel.DeprecatedBoxTypeSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe

@AndroidEntryPoint
internal class DeprecatedBoxTypeSelectionFragment : Hilt_DeprecatedBoxTypeSelectionFragment() {

    /**
     * viewModels() scopes this view model to this fragment.
     */
    override val viewModel: DeprecatedBoxTypeSelectionViewModel by viewModels()

    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun onRoute(route: BoxTypeSelectionViewModel.Route) {
        // The when is used as an expression, so a new Route subtype must get a branch here before
        // this compiles.
        val navCmd = when (route) {
            is BoxTypeSelectionViewModel.Route.DeprecatedBoxTypes -> return
            is BoxTypeSelectionViewModel.Route.UnsupportedBoxInfo -> {
                DeprecatedBoxTypeSelectionFragmentDirections.ActionBoxTypeSelectionToUnsupportedBoxInfo(route.boxType)
            }
            is BoxTypeSelectionViewModel.Route.DiscoveredBox -> {
                // The expected box type is taken from the discovered box itself.
                DeprecatedBoxTypeSelectionFragmentDirections.ActionBoxTypeSelectionToBoxDiscovered(
                    box = route.box,
                    expectedBoxType = route.box.type
                )
            }
            is BoxTypeSelectionViewModel.Route.WifiCheck -> {
                DeprecatedBoxTypeSelectionFragmentDirections.ActionBoxTypeSelectionToWifiCheck(route.boxType)
            }
        }

        navigateSafe(navCmd)
    }
}
