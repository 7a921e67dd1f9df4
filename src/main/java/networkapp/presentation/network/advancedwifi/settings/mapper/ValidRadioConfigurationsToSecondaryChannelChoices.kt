/*
 * Builds one radio's secondary-channel choices, which depend on its selected primary channel.
 * Secondary configurations matching the radio's bandwidth are mapped to choices, and the entry
 * whose value equals the current primary channel is found. That entry's valid secondary channels
 * become the offered values, and the result is tagged SECONDARY.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import kotlin.jvm.functions.Function2

import networkapp.domain.network.model.ValidRadioConfigurations
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices
import networkapp.presentation.network.common.model.RadioConfiguration

class ValidRadioConfigurationsToSecondaryChannelChoices : Function2<ValidRadioConfigurations, RadioConfiguration, RadioChannelConfigurationChoices> {
    val currentValueMapper = ChannelToCurrentValue()

    override fun invoke(configs: ValidRadioConfigurations, radio: RadioConfiguration): RadioChannelConfigurationChoices {
        val radioId = radio.id
        // If the radio has no primary channel, or no entry matches it, the values fall back to a
        // single choice with value 0 and dfs 0 for this radio.
        return RadioChannelConfigurationChoices(
            values = ConfigListToPrimaryChannelChoices(radioId)
                .invoke(configs.secondaryChannelConfigurations.filter { it.bandwidth.value == radio.bandwidth.configuration })
                .find {
                    val primary = radio.primaryChannel
                    primary != null && it.value == primary.value
                }?.validSecondaryChannels ?: listOf(RadioChannelChoice(value = 0, dfs = 0, radioId = radioId)),
            currentValue = radio.secondaryChannel?.let(currentValueMapper::invoke),
            dfsChannelsFiltered = configs.dfschannelsFiltered,
            channelType = RadioChannelConfigurationChoices.ChannelType.SECONDARY
        )
    }
}
