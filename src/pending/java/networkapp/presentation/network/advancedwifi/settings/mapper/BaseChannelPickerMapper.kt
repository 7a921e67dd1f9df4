/*
 * Turns channel choices into a PickerUi. Each choice becomes a row through
 * ChannelChoiceToPickerChoice, and a warning row is appended when DFS channels were filtered out.
 * Every RadioChannelCategory becomes a section through CategoryToPickerSection, and subclasses
 * only supply the title resource.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.settings.model.ChannelPickerChoiceWarningUi
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

abstract class BaseChannelPickerMapper(
        val context: Context,
        val pickerTitle: Int
) : (RadioChannelConfigurationChoices) -> PickerUi {

    override operator fun invoke(channelChoices: RadioChannelConfigurationChoices): PickerUi {
        val title = context.getString(pickerTitle)
        val message = context.getString(R.string.advanced_wifi_settings_primary_channel_picker_message)
        val pickerChoiceMapper = ChannelChoiceToPickerChoice(context)
        // The list is made mutable so the warning row can be added after the real choices.
        val choices = channelChoices.values.map(pickerChoiceMapper).toMutableList<PickerChoiceUi>()
        if (channelChoices.dfsChannelsFiltered) {
            // The warning goes in the DFS section by its ordinal, which is the same index the rows
            // use.
            val warning = ChannelPickerChoiceWarningUi(
                    RadioChannelCategory.DFS.ordinal,
                    R.string.advanced_wifi_settings_dfs_filtered_warning,
                    null
            )

            choices.add(warning)
        }

        val pickerSectionMapper = CategoryToPickerSection(context)
        return PickerUi(
                title,
                message,
                choices = choices,
                selectedItem = channelChoices.currentIndex,
                sections = RadioChannelCategory.values().map(pickerSectionMapper)
        )
    }
}
