/*
 * Builds the primary channel choices for one radio: its current setting, whether DFS channels were
 * filtered, and the primary channels valid for the radio's present bandwidth.
 * ConfigListToPrimaryChannelChoices, made per radio id, produces the list.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.ValidRadioConfigurations
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices
import networkapp.presentation.network.common.model.RadioConfiguration

class ValidRadioConfigurationsToPrimaryChannelChoices :
    (ValidRadioConfigurations, RadioConfiguration) -> RadioChannelConfigurationChoices {
    override fun invoke(configs: ValidRadioConfigurations, radio: RadioConfiguration): RadioChannelConfigurationChoices {
        val primaryChannelConfigMapper = ConfigListToPrimaryChannelChoices(radio.id)
        return RadioChannelConfigurationChoices(
            dfsChannelsFiltered = configs.dfschannelsFiltered,
            currentValue = radio.primaryChannel?.let {
                // AUTO is shown as 0 and a manual channel gives its value. A radio with no primary
                // channel gives null.
                when (it.mode) {
                    RadioConfiguration.Channel.Mode.AUTO -> 0
                    RadioConfiguration.Channel.Mode.MANUAL -> it.value
                }
            },
            values = primaryChannelConfigMapper(
                configs.primaryChannelConfigurations.filter {
                    it.bandwidth.value == radio.bandwidth.configuration
                }
            )
        )
    }
}
