/*
 * Builds a map from radio id to its channel choice configuration that keeps the input order. Each
 * entry rebuilds an AP configuration from the configured bandwidth and channels, and turns
 * dfsDisabled into dfsEnabled.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioChannelChoiceConfiguration
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.domain.network.model.RadioConfiguration.Radio as DomainRadio

class RadiosToChannelConfigurationMap : (List<RadioConfiguration>) -> LinkedHashMap<Int, RadioChannelChoiceConfiguration> {
    private val channelMapper = ChannelToDomain()

    /**
     * On a duplicate id the last radio wins, while the key keeps its first position in the map.
     */
    override fun invoke(radioConfigs: List<RadioConfiguration>) = radioConfigs.associateTo(LinkedHashMap()) {
        it.id to RadioChannelChoiceConfiguration(
            configuration = it.bandwidth.configuration.let { b -> DomainRadio.Bandwidth(b) }.run {
                // Missing channels become UNKNOWN, and dfsTime is fixed at 0.
                ApConfiguration(
                    bandwidth = this,
                    primaryChannel = it.primaryChannel?.let { p -> channelMapper(p) } ?: DomainRadio.Channel.UNKNOWN,
                    secondaryChannel = it.secondaryChannel?.let { s -> channelMapper(s) } ?: DomainRadio.Channel.UNKNOWN,
                    dfsTime = 0,
                )
            },
            dfsEnabled = !it.dfsDisabled,
        )
    }
}
