/*
 * Specializes the generic picker view holder for radio channel choices. When a choice is turned
 * into a list item, a warning choice becomes a ChannelPickerWarningItem row, and every other
 * choice keeps the base behavior. It also supplies the view type ids that are drawn without item
 * decoration.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.list.adapter.ItemListAdapter
import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceItem
import fr.evlevel.lib.ui.components.picker.model.PickerListItem
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.ui.PickerViewHolder
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import networkapp.presentation.network.advancedwifi.picker.channel.model.ChannelPickerChoiceWarningUi
import networkapp.presentation.network.advancedwifi.picker.channel.model.ChannelPickerWarningItem
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

class ChannelPickerViewHolder(
    listView: RecyclerView,
    button: DynamicStyleButton,
    viewLifecycleOwner: LifecycleOwner,
    model: PickerViewModel<RadioChannelConfigurationChoices, RadioChannelChoice>,
    transform: (RadioChannelConfigurationChoices, Set<Int>?) -> PickerUi<RadioChannelChoice>,
    adapter: ItemListAdapter<PickerListItem>
) : PickerViewHolder<RadioChannelConfigurationChoices, RadioChannelChoice>(
    listView,
    button,
    viewLifecycleOwner,
    model,
    transform,
    adapter
) {

    /**
     * For a warning choice, index and state are ignored because the warning item holds only the
     * choice and has no selection state. Example: a ChannelPickerChoiceWarningUi at index 5 with
     * any state yields ChannelPickerWarningItem(choice).
     */
    override fun createChoiceItem(
        index: Int,
        choice: PickerChoice<out RadioChannelChoice>,
        state: PickerChoiceItem.SelectState?
    ): PickerListItem {
        // Checked first so a warning choice never reaches the base implementation.
        if (choice is ChannelPickerChoiceWarningUi) {
            return ChannelPickerWarningItem(choice)
        }
        return super.createChoiceItem(index, choice, state)
    }

    override fun noDecorationViewIds(): IntArray {
        // View types drawn without item decoration
        return intArrayOf(3, 4, 0)
    }
}
