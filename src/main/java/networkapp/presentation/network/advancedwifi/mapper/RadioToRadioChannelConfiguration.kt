/*
 * Converts one presentation-layer radio setup into the domain ApConfiguration used for a channel
 * change, mapping each channel through ChannelToDomain and wrapping the bandwidth configuration in
 * a domain Bandwidth.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioConfiguration.Radio
import networkapp.presentation.network.common.model.RadioConfiguration

class RadioToRadioChannelConfiguration : (RadioConfiguration) -> ApConfiguration {
    override fun invoke(radio: RadioConfiguration): ApConfiguration {
        // A new ChannelToDomain is made on each call and is shared by the primary and secondary
        // channel.
        val channelMapper = ChannelToDomain()
        // A missing channel is sent as AUTO. dfsTime is passed through unchanged.
        return ApConfiguration(
            bandwidth = Radio.Bandwidth(radio.bandwidth.configuration),
            primaryChannel = radio.primaryChannel?.let { channelMapper(it) } ?: Radio.Channel.AUTO,
            secondaryChannel = radio.secondaryChannel?.let { channelMapper(it) } ?: Radio.Channel.AUTO,
            dfsTime = radio.dfsTime
        )
    }
}
