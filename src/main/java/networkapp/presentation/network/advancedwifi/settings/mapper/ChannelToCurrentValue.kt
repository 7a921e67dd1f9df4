/*
 * Gives a channel's numeric current value: AUTO maps to 0, and MANUAL returns the stored value,
 * which may be null.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.presentation.network.common.model.RadioConfiguration

class ChannelToCurrentValue : (RadioConfiguration.Channel) -> Int? {
    override fun invoke(channel: RadioConfiguration.Channel) = when (channel.mode) {
        RadioConfiguration.Channel.Mode.AUTO -> 0
        RadioConfiguration.Channel.Mode.MANUAL -> channel.value
    }
}
