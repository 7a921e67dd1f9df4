/*
 * Builds an access-point configuration from an API Wi-Fi channel entry, wrapping the width and
 * channel numbers in domain types and passing the DFS CAC time through unchanged.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiChannel
import networkapp.domain.network.model.ApConfiguration
import networkapp.domain.network.model.RadioConfiguration

class WifiChannelToApConfiguration : (@JvmSuppressWildcards WifiChannel) -> ApConfiguration {
    /**
     * For example, primary 36 with secondary 0 gives Channel(36) and Channel.UNKNOWN.
     */
    override fun invoke(channel: WifiChannel): ApConfiguration {
        // A secondary channel of zero or below means
        // there is none and becomes Channel.UNKNOWN.
        return ApConfiguration(
            bandwidth = RadioConfiguration.Radio.Bandwidth(channel.channelWidth),
            primaryChannel = ChannelToDomain(channel.primary),
            secondaryChannel = if (channel.secondary.toInt() > 0) ChannelToDomain(channel.secondary.toInt()) else RadioConfiguration.Radio.Channel.UNKNOWN,
            dfsTime = channel.dfsCacTime
        )
    }
}
