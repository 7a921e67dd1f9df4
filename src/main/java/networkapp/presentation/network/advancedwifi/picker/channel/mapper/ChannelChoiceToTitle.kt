/*
 * Picks a channel choice's title by classifying it as auto, DFS or normal with the same precedence
 * the entry mapper uses for sections. It then selects a string resource: a fixed one for auto, and
 * a format that takes the channel value for normal and DFS.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.mapper.RadioChannelCategory
import networkapp.presentation.network.common.model.RadioChannelChoice

object ChannelChoiceToTitle : (RadioChannelChoice) -> ParametricStringUi {
    /**
     * Auto wins over DFS, and DFS needs a strictly positive dfs, so a dfs of 0 gives NORMAL.
     */
    override fun invoke(channelChoice: RadioChannelChoice): ParametricStringUi = when (
        when {
            channelChoice.isAutoChannel() -> RadioChannelCategory.AUTO
            channelChoice.dfs > 0 -> RadioChannelCategory.DFS
            else -> RadioChannelCategory.NORMAL
        }
    ) {
        RadioChannelCategory.AUTO -> ParametricStringUi(
            ParametricStringUi.StringResource(R.string.advanced_wifi_channel_auto_unspecified),
            emptyList(),
            false,
        )
        RadioChannelCategory.NORMAL -> ParametricStringUi(
            ParametricStringUi.StringResource(R.string.advanced_wifi_channel_choice),
            listOf(channelChoice.value),
            false,
        )
        // Takes the same argument as NORMAL; only the resource differs.
        RadioChannelCategory.DFS -> ParametricStringUi(
            ParametricStringUi.StringResource(R.string.advanced_wifi_channel_choice_dfs),
            listOf(channelChoice.value),
            false,
        )
    }
}
