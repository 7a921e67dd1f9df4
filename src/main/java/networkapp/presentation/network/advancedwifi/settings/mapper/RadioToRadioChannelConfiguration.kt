/*
 * Converts a presentation radio back into a domain AP configuration. The bandwidth comes from the
 * configured value, not the reported one, and each channel goes through ChannelToDomain.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.domain.network.model.RadioConfiguration.Radio as DomainRadio

class RadioToRadioChannelConfiguration : (RadioConfiguration) -> ApConfiguration {
    private val channelMapper = ChannelToDomain()

    override fun invoke(radio: RadioConfiguration): ApConfiguration = with(radio) {
        ApConfiguration(
            bandwidth = DomainRadio.Bandwidth(bandwidth.configuration),
            primaryChannel = primaryChannel?.let {
                channelMapper(it)
            } ?: DomainRadio.Channel.AUTO,
            secondaryChannel = secondaryChannel?.let {
                channelMapper(it)
            } ?: DomainRadio.Channel.AUTO,
            dfsTime = dfsTime,
        )
    }
}
