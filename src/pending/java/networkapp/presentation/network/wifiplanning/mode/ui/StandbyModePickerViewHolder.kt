package networkapp.presentation.network.wifiplanning.mode.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.databinding.PickerBottomSheetDialogFragmentBinding
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.mode.model.StandbyModePickerRequest
import networkapp.presentation.network.wifiplanning.mode.viewModel.StandbyModePickerViewModel

/**
 * Binds the standby mode picker to the shared picker bottom sheet. The mapper turns the form and
 * the optional request into a mode, or null.
 */
class StandbyModePickerViewHolder(
    binding: PickerBottomSheetDialogFragmentBinding,
    owner: LifecycleOwner,
    viewModel: StandbyModePickerViewModel,
    adapter: StandbyModePickerAdapter,
    mapper: (StandbyModePickerForm, StandbyModePickerRequest?) -> WifiPlanning.PlanningType.StandBy.Mode?
) : PickerViewHolder<StandbyModePickerRequest, WifiPlanning.PlanningType.StandBy.Mode>(
    binding.pickerList,
    binding.validation,
    owner,
    viewModel,
    mapper,
    adapter
) {
    /**
     * Taken from the binding's root view so that message text resolves against the view's own
     * resources.
     */
    val context: Context = binding.rootView.context

    /**
     * Messages are shown as help items, with their text resolved once when the item is created.
     */
    override fun createMessageItem(message: ParametricStringUi): PickerListItem =
        HelpItem(message = message.toString(context))
}
