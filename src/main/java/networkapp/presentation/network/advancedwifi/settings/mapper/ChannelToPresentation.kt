/*
 * Merges a radio's configured channel and its reported channel into one presentation Channel
 * holding a mode and an optional value.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.RadioConfiguration
import networkapp.presentation.network.common.model.RadioConfiguration.Channel
import networkapp.presentation.network.common.model.RadioConfiguration.Channel.Mode.AUTO
import networkapp.presentation.network.common.model.RadioConfiguration.Channel.Mode.MANUAL

object ChannelToPresentation : (RadioConfiguration.Radio.Channel, RadioConfiguration.Radio.Channel) -> Channel {
    override fun invoke(channelConfiguration: RadioConfiguration.Radio.Channel, channelInfo: RadioConfiguration.Radio.Channel): Channel {
        // Only the AUTO configuration yields AUTO; UNKNOWN and every numbered channel give MANUAL.
        val mode = when (channelConfiguration) {
            RadioConfiguration.Radio.Channel.AUTO -> AUTO
            else -> MANUAL
        }

        // Prefer the channel reported by the radio, fall back to the configured one
        val value = (if (channelInfo == RadioConfiguration.Radio.Channel.UNKNOWN) null else channelInfo)?.value
            ?: (if (channelConfiguration == RadioConfiguration.Radio.Channel.UNKNOWN) null else channelConfiguration)?.value

        // Tracing the fallback: reported UNKNOWN with configured 36 gives 36, reported 40 with
        // configured AUTO gives AUTO mode with 40, and both UNKNOWN give a null value.
        return Channel(mode, value)
    }
}
