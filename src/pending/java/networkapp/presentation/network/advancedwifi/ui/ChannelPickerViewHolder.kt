/*
 * A picker view holder for channels that turns warning choices into ChannelPickerWarningItem rows.
 * All other choices are left to the base PickerViewHolder, which receives the channel adapter and
 * the dialog's list, button and view model unchanged.
 */
package networkapp.presentation.network.advancedwifi.ui

import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.base.buttons.StickyButton
import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView
import networkapp.presentation.network.advancedwifi.model.ChannelPickerChoiceWarningUi
import networkapp.presentation.network.advancedwifi.model.ChannelPickerWarningItem

internal class ChannelPickerViewHolder(
    overScrollingRecyclerView: OverScrollingRecyclerView,
    stickyButton: StickyButton,
    viewLifecycleOwner: LifecycleOwner,
    viewModel: PickerViewModel,
    adapter: ChannelPickerAdapter
) : PickerViewHolder(
    overScrollingRecyclerView,
    stickyButton,
    viewLifecycleOwner,
    viewModel,
    adapter
) {

    override fun createChoiceItem(
        index: Int,
        choice: PickerChoice,
        selectState: PickerChoiceItem.SelectState
    ): PickerListItem {
        // A ChannelPickerChoiceWarningUi becomes a warning row built from the choice alone, with
        // its index and select state unused. Any other choice gets the base row, which does
        // receive its index and select state.
        return when (choice) {
            is ChannelPickerChoiceWarningUi -> ChannelPickerWarningItem(choice)
            else -> super.createChoiceItem(index, choice, selectState)
        }
    }

    /**
     * This replaces the base class's value with these three ids, in this order. A new array is
     * built on every call.
     */
    override fun noDecorationViewIds() = intArrayOf(3, 4, 0)
}
