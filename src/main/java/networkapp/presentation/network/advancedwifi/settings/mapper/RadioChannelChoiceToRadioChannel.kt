/*
 * Converts a channel choice back into a channel setting: an auto choice becomes AUTO mode with no
 * channel number, and any other choice becomes MANUAL mode carrying its value.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioConfiguration

object RadioChannelChoiceToRadioChannel : (RadioChannelChoice) -> RadioConfiguration.Channel {
    override fun invoke(choice: RadioChannelChoice): RadioConfiguration.Channel = if (choice.isAutoChannel()) {
        RadioConfiguration.Channel(RadioConfiguration.Channel.Mode.AUTO, null)
    } else {
        RadioConfiguration.Channel(RadioConfiguration.Channel.Mode.MANUAL, choice.value)
    }
}
