/*
 * Builds one radio's primary-channel choices: only primary configurations whose bandwidth matches
 * the radio's configured bandwidth are kept, and ConfigListToPrimaryChannelChoices turns them into
 * choices for that radio id. The DFS filtering flag passes through unchanged.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import kotlin.jvm.functions.Function2

import networkapp.domain.network.model.ValidRadioConfigurations
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices
import networkapp.presentation.network.common.model.RadioConfiguration

class ValidRadioConfigurationsToPrimaryChannelChoices : Function2<ValidRadioConfigurations, RadioConfiguration, RadioChannelConfigurationChoices> {
    val currentValueMapper = ChannelToCurrentValue()

    /**
     * When the radio has no primary channel, currentValue stays null rather than defaulting to any
     * channel.
     */
    override fun invoke(configs: ValidRadioConfigurations, radio: RadioConfiguration): RadioChannelConfigurationChoices =
        RadioChannelConfigurationChoices(
            values = ConfigListToPrimaryChannelChoices(radio.id)
                .invoke(configs.primaryChannelConfigurations.filter { it.bandwidth.value == radio.bandwidth.configuration }),
            currentValue = radio.primaryChannel?.let(currentValueMapper::invoke),
            dfsChannelsFiltered = configs.dfschannelsFiltered
        )
}
