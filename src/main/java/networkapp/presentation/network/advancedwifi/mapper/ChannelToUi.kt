/*
 * Formats a channel for display as a label plus a flag that is true on both paths. A positive
 * value is shown with the channel number; otherwise a mode-specific unspecified label is used.
 */
package networkapp.presentation.network.advancedwifi.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.model.AdvancedWifiConfigurationUi
import networkapp.presentation.network.common.model.RadioConfiguration

class ChannelToUi : (RadioConfiguration.Channel) -> AdvancedWifiConfigurationUi.Radio.Channel {

    override fun invoke(channel: RadioConfiguration.Channel): AdvancedWifiConfigurationUi.Radio.Channel {
        // Only values whose toInt() is above zero count as known, so null, zero and negative
        // values fall through to the unspecified branch. For example, value 36 in AUTO mode gives
        // the auto string with 36.
        channel.value?.takeIf { it.toInt() > 0 }?.let { value ->
            val stringRes = when (channel.mode) {
                RadioConfiguration.Channel.Mode.AUTO -> R.string.advanced_wifi_channel_auto
                RadioConfiguration.Channel.Mode.MANUAL -> R.string.advanced_wifi_channel
            }
            return AdvancedWifiConfigurationUi.Radio.Channel(
                ParametricStringUi.create(stringRes, value.toInt()),
                true
            )
        }

        // Each when covers both modes, so a new mode would need a string in both branches.
        val stringRes = when (channel.mode) {
            RadioConfiguration.Channel.Mode.AUTO -> R.string.advanced_wifi_channel_auto_unspecified
            RadioConfiguration.Channel.Mode.MANUAL -> R.string.advanced_wifi_channel_unspecified
        }
        return AdvancedWifiConfigurationUi.Radio.Channel(
            ParametricStringUi.create(stringRes),
            true
        )
    }
}
