package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.RadioConfiguration.Radio
import networkapp.presentation.network.common.model.RadioConfiguration

class ChannelToDomain : (RadioConfiguration.Channel) -> Radio.Channel {
    override fun invoke(channel: RadioConfiguration.Channel): Radio.Channel {
        return when (channel.mode) {
            // A manual channel without a value maps to UNKNOWN and does not throw.
            RadioConfiguration.Channel.Mode.MANUAL -> channel.value?.let { Radio.Channel(it) } ?: Radio.Channel.UNKNOWN
            RadioConfiguration.Channel.Mode.AUTO -> Radio.Channel.AUTO
        }
    }
}
