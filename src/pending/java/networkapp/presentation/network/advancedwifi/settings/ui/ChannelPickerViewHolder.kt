/*
 * Turns picker choices into list rows. Warning choices become ChannelPickerWarningItem rows, which
 * ChannelPickerAdapter draws through WarningViewHolder, and every other choice gets the base
 * picker row.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.advancedwifi.settings.model.ChannelPickerChoiceWarningUi
import networkapp.presentation.network.advancedwifi.settings.model.ChannelPickerWarningItem

class ChannelPickerViewHolder(
    recyclerView: RecyclerView,
    pickerValidateButton: DynamicStyleButton,
    viewLifecycleOwner: LifecycleOwner,
    viewModel: PickerViewModel,
    adapter: ItemListAdapter,
) : PickerViewHolder(
    recyclerView,
    pickerValidateButton,
    viewLifecycleOwner,
    viewModel,
    adapter,
) {
    /**
     * A warning choice is wrapped with only the choice itself, dropping id and selectState. The
     * when checks the warning type first, so any other choice falls through to the base
     * implementation.
     */
    override fun createChoiceItem(id: Int, choice: PickerChoice, selectState: PickerChoiceItem.SelectState): PickerListItem =
        when (choice) {
            is ChannelPickerChoiceWarningUi -> ChannelPickerWarningItem(choice)
            else -> super.createChoiceItem(id, choice, selectState)
        }

    // View types of the list items drawn without decoration
    override fun noDecorationViewIds(): IntArray {
        return intArrayOf(3, 4, 0)
    }
}
