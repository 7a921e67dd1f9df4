/*
 * Converts a picked channel choice into the channel setting sent back for a radio. It picks
 * automatic or manual mode.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioConfiguration

internal object RadioChannelChoiceToRadioChannel : (RadioChannelChoice) -> RadioConfiguration.Channel {
    override fun invoke(choice: RadioChannelChoice): RadioConfiguration.Channel {
        return if (choice.isAutoChannel()) {
            // Auto mode carries no channel value.
            RadioConfiguration.Channel(RadioConfiguration.Channel.Mode.AUTO, null)
        } else {
            // Manual mode keeps the chosen channel number.
            RadioConfiguration.Channel(RadioConfiguration.Channel.Mode.MANUAL, choice.value)
        }
    }
}
