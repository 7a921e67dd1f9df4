/*
 * Converts every channel choice into a picker entry, keeping their order, and appends a warning
 * entry when DFS channels were filtered out.
 */
package networkapp.presentation.network.advancedwifi.mapper

import android.content.Context
import android.os.Parcelable
import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.model.ChannelPickerChoiceWarningUi
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

class ChannelConfigurationChoicesToPickerChoices(private val context: Context) : (RadioChannelConfigurationChoices) -> List<PickerChoice<out Parcelable>> {

    /**
     * The list is widened to PickerChoice<out Parcelable> and made mutable, so an item of a
     * different choice type can be added.
     */
    override fun invoke(choices: RadioChannelConfigurationChoices): List<PickerChoice<out Parcelable>> =
        choices.values
            .map(ChannelChoiceToPickerChoice(context))
            .toMutableList<PickerChoice<out Parcelable>>()
            .apply {
                // The warning is always appended last, so each channel entry keeps the same index
                // as in choices.values and currentIndex still points at the right entry.
                if (choices.dfsChannelsFiltered) {
                    add(ChannelPickerChoiceWarningUi(
                        2,
                        R.string.advanced_wifi_settings_dfs_filtered_warning,
                        null,
                    ))
                }
            }
}
