/*
 * Builds the secondary channel choices for one radio. ConfigListToPrimaryChannelChoices turns the
 * secondary configurations valid for the radio's bandwidth into one choice per primary channel.
 * The choice matching the radio's current primary channel supplies the list, so the secondary
 * options follow the primary selection.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.ValidRadioConfigurations
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices
import networkapp.presentation.network.common.model.RadioConfiguration

class ValidRadioConfigurationsToSecondaryChannelChoices :
    (ValidRadioConfigurations, RadioConfiguration) -> RadioChannelConfigurationChoices {
    override fun invoke(
        configs: ValidRadioConfigurations,
        radio: RadioConfiguration
    ): RadioChannelConfigurationChoices {
        val primaryChannelChoicesMapper = ConfigListToPrimaryChannelChoices(radio.id)
        return RadioChannelConfigurationChoices(
            dfsChannelsFiltered = configs.dfschannelsFiltered,
            currentValue = radio.secondaryChannel?.let {
                // This uses the same encoding as the primary channel: AUTO becomes 0, MANUAL gives
                // its value, and no secondary channel gives null.
                when (it.mode) {
                    RadioConfiguration.Channel.Mode.AUTO -> 0
                    RadioConfiguration.Channel.Mode.MANUAL -> it.value
                }
            },
            // Secondary channels offered are those valid for the currently selected primary channel
            values = primaryChannelChoicesMapper(
                configs.secondaryChannelConfigurations.filter {
                    it.bandwidth.value == radio.bandwidth.configuration
                }
            ).firstOrNull {
                it.value == radio.primaryChannel?.value
            }?.validSecondaryChannels ?: listOf(
                RadioChannelChoice(0, 0, radio.id)
            )
        )
    }
}
