/*
 * Builds the flat list of picker entries for a channel choice set. It keeps the order of
 * choices.values and appends a single warning entry at the end when dfsChannelsFiltered is set.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import networkapp.presentation.network.advancedwifi.picker.channel.model.ChannelPickerChoiceWarningUi
import networkapp.presentation.network.advancedwifi.mapper.RadioChannelCategory
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

class ChannelConfigurationChoicesToPickerChoices : (RadioChannelConfigurationChoices) -> List<PickerChoice<RadioChannelChoice>> {
    private val pickerChoiceMapper = ChannelChoiceToPickerChoice()

    override fun invoke(choices: RadioChannelConfigurationChoices): List<PickerChoice<RadioChannelChoice>> {
        // The list is mutable because the warning is added after mapping.
        val pickerChoices: MutableList<PickerChoice<RadioChannelChoice>> =
            choices.values.map { pickerChoiceMapper(it) }.toMutableList()

        if (choices.dfsChannelsFiltered) {
            // The warning is tagged with the DFS section index; with 5 values it sits at list
            // index 5.
            pickerChoices.add(ChannelPickerChoiceWarningUi(sectionIndex = RadioChannelCategory.DFS.ordinal))
        }

        return pickerChoices
    }
}
