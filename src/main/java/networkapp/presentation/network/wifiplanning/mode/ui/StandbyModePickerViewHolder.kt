/*
 * Adapts the shared picker view holder to choosing a standby mode. The picker list and validation
 * views come from the binding. The lifecycle owner, view model, adapter and mapper go straight to
 * the parent, which drives the picker with them.
 */
package networkapp.presentation.network.wifiplanning.mode.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.databinding.PickerBottomSheetDialogFragmentBinding
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.mode.model.StandbyModePickerRequest
import networkapp.presentation.network.wifiplanning.mode.viewModel.StandbyModePickerViewModel

/**
 * Binds the standby mode picker to the shared picker bottom sheet. The mapper turns the request and
 * the selected indexes into the picker's UI.
 */
internal class StandbyModePickerViewHolder(
    binding: PickerBottomSheetDialogFragmentBinding,
    owner: LifecycleOwner,
    viewModel: StandbyModePickerViewModel,
    adapter: StandbyModePickerAdapter,
    mapper: (StandbyModePickerRequest, Set<Int>?) -> PickerUi<WifiPlanning.PlanningType.StandBy.Mode>
) : PickerViewHolder<StandbyModePickerRequest, WifiPlanning.PlanningType.StandBy.Mode>(
    binding.pickerList,
    binding.validation,
    owner,
    viewModel,
    mapper,
    adapter
) {
    /**
     * Message entries from the parent picker become help items, with the parametric string
     * resolved to plain text using the holder's context.
     */
    override fun createMessageItem(message: ParametricStringUi): PickerListItem =
        HelpItem(text = message.toString(context))
}
