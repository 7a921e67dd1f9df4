/*
 * Hosts the Wi-Fi planning screen and wires WifiPlanningViewModel into it through the Initializer
 * DSL. Routes are turned into navigation by RouteNavigationHandler, and stand-by picker results
 * come back through PickerResultHandler. The toolbar, view holder and loading states are bound to
 * view-model state. A done event hands the result to the caller and closes the screen. Quitting is
 * allowed directly unless canValidate is true; a false or null value counts as allowed.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.fragment.dsl.Initializer
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import fr.evlevel.network.R
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.configuration.viewmodel.WifiPlanningViewModel
import networkapp.presentation.network.wifiplanning.mode.ui.StandbyModePickerFragment

@AndroidEntryPoint
class WifiPlanningFragment : Hilt_WifiPlanningFragment() {
    // region Attributes

    override val fragmentLayout: Int
        get() = R.layout.wifi_planning_fragment

    private val viewModel: WifiPlanningViewModel by viewModels()
    /**
     * Internal so RouteNavigationHandler can read boxId from it.
     */
    internal val args: WifiPlanningFragmentArgs by navArgs()

    /**
     * The only menu action, RESET, asks the view model to reset the planning.
     */
    private val menuProvider = WifiPlanningMenuProvider { item ->
        when (item) {
            WifiPlanningMenuProvider.ItemSelected.RESET -> viewModel.onResetPlanningClicked()
        }
    }

    // endregion Attributes

    // region Initialization

    override fun initialize(init: Initializer, savedInstanceState: Bundle?) {
        with(init) {
            fragment {
                observe(viewModel.route, RouteNavigationHandler(this@WifiPlanningFragment))
                // The planning result goes back under the caller's key before the screen closes.
                observe(viewModel.done) { result ->
                    setNavigationResult(args.refreshParentKey, result)
                    dismiss()
                }
                // Picker results are read under the picker's key, tied to the wifiPlanning
                // destination id.
                observeNavigationResult(StandbyModePickerFragment.StandbyModePickerDataSpec.KEY_PICKER, R.id.wifiPlanning, PickerResultHandler(viewModel))
            }
            views { _, lifecycleOwner ->
                toolbar {
                    menuProvider(menuProvider)
                    upNavigation()
                }
                WifiPlanningViewHolder(
                    containerView = containerView,
                    button = stickyButton,
                    lifecycleOwner = lifecycleOwner,
                    viewModel = viewModel
                )
                contentLoading {
                    // Retrying a failed request reloads everything through loadData.
                    request(viewModel.requestStatus, onRetry = viewModel::loadData)

                    // Validation is shown as blocking, unlike the initial load request.
                    blockingRequest(viewModel.validateStatus)
                }
                observe(viewModel.wifiPlanning) { wifiPlaning ->
                    val titleRes = when (wifiPlaning.planningType) {
                        is WifiPlanning.PlanningType.StandBy -> R.string.standby_planning_title
                        WifiPlanning.PlanningType.WifiOnly -> R.string.wifi_planning_title
                    }
                    // The title is reset on every planning emission, so it switches between the
                    // stand-by and Wi-Fi-only titles as the planning type changes.
                    resetToolbar(getString(titleRes))

                    // setCurrentScreen also runs on every emission, not only once.
                    viewModel.setCurrentScreen(WifiPlanningFragment::class)
                }
            }
        }
    }

    // endregion initialization

    // region Quit handling

    override fun canQuit(): Boolean = viewModel.canValidate.value != true

    /**
     * Used when quitting is not allowed directly; the view model decides what happens next.
     */
    override fun quit() = viewModel.onQuit()

    // endregion Quit handling
}
