/*
 * Converts a presentation channel back to its domain form, so AUTO becomes the domain AUTO
 * constant.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.presentation.network.common.model.RadioConfiguration
import networkapp.domain.network.model.RadioConfiguration as DomainRadioConfiguration

class ChannelToDomain : (RadioConfiguration.Channel) -> DomainRadioConfiguration.Radio.Channel {
    override fun invoke(channel: RadioConfiguration.Channel) = when (channel.mode) {
        RadioConfiguration.Channel.Mode.AUTO -> DomainRadioConfiguration.Radio.Channel.AUTO
        // A manual channel with no value cannot be expressed as a number, so it becomes the domain
        // UNKNOWN constant; otherwise the value is truncated to Int.
        RadioConfiguration.Channel.Mode.MANUAL -> channel.value?.let {
            DomainRadioConfiguration.Radio.Channel(it.toInt())
        } ?: DomainRadioConfiguration.Radio.Channel.UNKNOWN
    }
}
