/*
 * Merges a radio's configured channel and its reported channel into one presentation channel.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.RadioConfiguration.Radio
import networkapp.presentation.network.common.model.RadioConfiguration

object ChannelToPresentation : (Radio.Channel, Radio.Channel) -> RadioConfiguration.Channel {
    override fun invoke(
        channelConfiguration: Radio.Channel,
        channelInfo: Radio.Channel
    ): RadioConfiguration.Channel {
        // The reported value is used unless it is UNKNOWN, then the configured value; if both are
        // UNKNOWN, the value is null.
        return RadioConfiguration.Channel(
            when (channelConfiguration) {
                // Mode depends only on the configuration: AUTO stays AUTO, and anything else,
                // UNKNOWN included, becomes MANUAL.
                Radio.Channel.AUTO -> RadioConfiguration.Channel.Mode.AUTO
                else -> RadioConfiguration.Channel.Mode.MANUAL
            },
            channelInfo.takeIf { it != Radio.Channel.UNKNOWN }?.value
                ?: channelConfiguration.takeIf { it != Radio.Channel.UNKNOWN }?.value,
        )
    }
}
