/*
 * Runs the MAC filter screen, with a view model shared across the mac_filter navigation graph.
 * Routes emitted by the view model go through onRoute, which turns them into navigation. Picker
 * results for the filter type and device count are passed back into the view model. The view binds
 * through MacFilterViewHolder, and the content area reflects the load and validation request
 * statuses.
 */
package networkapp.presentation.network.macfilter.home.ui

import android.os.Bundle
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.home.viewmodel.MacFilterViewModel

@AndroidEntryPoint
class MacFilterFragment : Hilt_MacFilterFragment() {
    override val fragmentLayout = R.layout.mac_filter_fragment

    /**
     * Scoped to the mac_filter graph rather than this fragment, so other destinations in that
     * graph can reach the same instance.
     */
    private val viewModel: MacFilterViewModel by hiltNavGraphViewModels(R.id.mac_filter)
    private val args: MacFilterFragmentArgs by navArgs()

    override val setCurrentScreen
        get() = viewModel::setCurrentScreen

    override fun canQuit(): Boolean {
        // Quitting is blocked only when canValidate is exactly true; false or a not-yet-set null
        // both allow leaving.
        return viewModel.canValidate.value != true
    }

    override fun initialize(initializer: Initializer, bundle: Bundle?) = with(initializer) {
        fragment {
            viewModel.apply {
                // Each route the view model emits is handed to onRoute for navigation.
                navigateFlow(it, ::onRoute)
            }

            sharedViewModel<MacFilterViewModel> {
                // Results are matched by picker id, so each id must match the picker destination
                // that produces it.
                pickerListener<MacFilterType>(R.id.macFilterTypePicker) {
                    onFilterTypePicked(it)
                }

                pickerListener<Int>(R.id.deviceCountPicker) {
                    onDeviceCountChange(it)
                }
            }
        }

        views { _, owner ->
            toolbarTitle(R.string.wifi_mac_filter_toolbar)

            MacFilterViewHolder(containerView, stickyButton, owner, viewModel)

            contentLoading {
                val requestStatus = viewModel.requestStatus
                // A failed initial load can be retried through viewModel.retry.
                request(requestStatus, onRetry = viewModel::retry)

                val validateStatus = viewModel.validateStatus
                // Validation has its own status, shown as a blocking request separate from the
                // initial load.
                blockingRequest(validateStatus)
            }
        }
    }

    private fun onRoute(route: MacFilterViewModel.Route) {
        when (route) {
            is MacFilterViewModel.Route.Quit -> {
                // With no resultKey, no result is posted, but the screen still pops.
                args.resultKey?.run { setNavigationResult(this, route.filterType) }
                findNavController().popBackStack()
            }

            is MacFilterViewModel.Route.ShowDevices -> navigateSafe(
                MacFilterFragmentDirections.actionToMacFilteredDevices(args.boxId, route.filterType)
            )

            is MacFilterViewModel.Route.ChangeFilterType -> navigateSafe(
                MacFilterFragmentDirections.actionToMacFilterTypePicker(route.filterType)
            )
        }
    }

    // Only a single picked value changes the filter type; cancel and multiple picks are ignored
    private fun MacFilterViewModel.onFilterTypePicked(result: PickerResult<MacFilterType>) {
        when (result) {
            is PickerResult.Cancelled, is PickerResult.Multiple -> Unit
            is PickerResult.Single -> onFilterTypePicked(result.value)
        }
    }
}
