/*
 * Shows a bottom-sheet picker for a standby mode and passes its clicks and routes through a view
 * model. initView builds an adapter whose click callback sends choice items to onItemClicked and
 * help items to onHelpButtonClicked. It then hands the binding, view lifecycle owner, view model,
 * adapter and mapper to a view holder. It also observes the view model's route, and a HELP route
 * opens the advice dialog for the box id from the navigation arguments. Each onStart reports this
 * class as the current screen.
 */
package networkapp.presentation.network.wifiplanning.mode.ui

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import fr.evlevel.lib.ui.components.databinding.PickerBottomSheetDialogFragmentBinding
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.mode.mapper.StandbyModeToPickerUi
import networkapp.presentation.network.wifiplanning.mode.model.StandbyModePickerRequest
import networkapp.presentation.network.wifiplanning.mode.viewModel.StandbyModePickerViewModel

@AndroidEntryPoint
class StandbyModePickerFragment : Hilt_StandbyModePickerFragment<StandbyModePickerRequest, WifiPlanning.PlanningType.StandBy.Mode>() {

    /**
     * Parsed from the fragment's arguments on first access. Only boxId is read in this class, when
     * the HELP route is handled.
     */
    val args: StandbyModePickerFragmentArgs by navArgs()
    private val binding: PickerBottomSheetDialogFragmentBinding by viewBinding()
    override val pickerUiMapper = StandbyModeToPickerUi()
    override val pickerViewModel by viewModels<StandbyModePickerViewModel>()

    override fun initView() {
        // The callback ignores its first argument. An item that is neither a choice nor a help
        // item does nothing.
        val adapter = StandbyModePickerAdapter({ _, item ->
            if (item is PickerChoiceItem<*>) {
                // The `is` check above cannot see the type argument because of erasure, so this
                // cast to a Mode choice is unchecked.
                @Suppress("UNCHECKED_CAST")
                pickerViewModel.onItemClicked(item as PickerChoiceItem<WifiPlanning.PlanningType.StandBy.Mode>)
            } else if (item is HelpItem) {
                pickerViewModel.onHelpButtonClicked()
            }
        })
        // The view holder is created here but not kept in a field.
        StandbyModePickerViewHolder(
            binding,
            viewLifecycleOwner,
            pickerViewModel,
            adapter,
            pickerUiMapper,
        )
        // Tied to the view's lifecycle, so routes stop arriving once the view is destroyed.
        pickerViewModel.route.observe(viewLifecycleOwner, ::onRoute)
    }

    private fun onRoute(route: StandbyModePickerViewModel.Route) {
        // HELP is the only branch, so every route emitted leads to the advice dialog.
        when (route) {
            StandbyModePickerViewModel.Route.HELP -> navigateSafe(
                StandbyModePickerFragmentDirections.actionStandbyModePickerToStandbyModeAdviceDialogFragment(args.boxId)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        pickerViewModel.setCurrentScreen(StandbyModePickerFragment::class)
    }

    object StandbyModePickerDataSpec {
        /**
         * The key the picker's result comes back under: the resultKey that the planning screen's action hands on.
         */
        const val KEY_PICKER = "x-WifiPlanningFragment-standbyModePickerResult"
    }
}
