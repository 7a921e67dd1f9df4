/*
 * Routes a channel choice set to the primary or secondary picker mapper by the ordinal of its
 * channel type; each mapper is built once with its own title resource.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

class ChannelMapperToPickerUi :
    (RadioChannelConfigurationChoices, Set<Int>?) -> PickerUi<RadioChannelChoice> {

    /**
     * Both mappers run BaseChannelPickerMapper's logic and differ only in the title passed here.
     */
    private val primaryMapper = RadioPrimaryChannelConfigurationChoiceToPickerUi(
        R.string.advanced_wifi_settings_primary_channel_picker_title,
    )

    private val secondaryMapper = RadioSecondaryChannelConfigurationChoiceToPickerUi(
        R.string.advanced_wifi_settings_secondary_channel_picker_title,
    )

    // Channel type 0 is the primary channel, 1 the secondary one
    override fun invoke(choices: RadioChannelConfigurationChoices, set: Set<Int>?): PickerUi<RadioChannelChoice> =
        when (choices.channelType.ordinal) {
            0 -> primaryMapper(choices)
            // Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
            1 -> secondaryMapper(choices)
            else -> throw NoWhenBranchMatchedException()
        }
}
