/*
 * Formats a channel as a parametric string resource. Mode picks the auto or manual wording, and
 * the value, when usable, becomes the single parameter.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.settings.model.RadioItem
import networkapp.presentation.network.common.model.RadioConfiguration.Channel
import networkapp.presentation.network.common.model.RadioConfiguration.Channel.Mode.AUTO
import networkapp.presentation.network.common.model.RadioConfiguration.Channel.Mode.MANUAL

class ChannelToUi : (Channel) -> RadioItem.Channel {
    override fun invoke(channel: Channel): RadioItem.Channel {
        val mode = channel.mode
        // Values of zero or below count as absent. So the 0 that ChannelToCurrentValue returns for
        // AUTO shows the unspecified auto text, while MANUAL 36 shows the manual text with
        // parameter 36.
        val text = channel.value?.takeIf { it.toInt() > 0 }?.toInt()?.let { index ->
            ParametricStringUi(
                stringRes = StringResource(
                    when (mode) {
                        AUTO -> R.string.advanced_wifi_channel_auto
                        MANUAL -> R.string.advanced_wifi_channel
                    },
                ),
                parameters = listOf(index),
                formattedText = false,
            )
        } ?: ParametricStringUi(
            stringRes = StringResource(
                when (mode) {
                    AUTO -> R.string.advanced_wifi_channel_auto_unspecified
                    MANUAL -> R.string.advanced_wifi_channel_unspecified
                },
            ),
            parameters = listOf(),
            formattedText = false,
        )

        return RadioItem.Channel(
            value = text,
        )
    }
}
