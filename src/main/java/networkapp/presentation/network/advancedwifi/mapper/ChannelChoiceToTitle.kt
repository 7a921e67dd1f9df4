/*
 * Produces the display title of a channel choice, using the same auto, then DFS, then normal
 * precedence as the section assignment.
 */
package networkapp.presentation.network.advancedwifi.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioChannelChoice

class ChannelChoiceToTitle(private val context: Context) : (RadioChannelChoice) -> String {
    override fun invoke(channelChoice: RadioChannelChoice): String {
        // The inner when picks the category. AUTO ignores the value, while DFS and normal format
        // channelChoice.value into their own strings; for example, value 52 with dfs 60 uses the
        // DFS string.
        return when (when {
            channelChoice.isAutoChannel() -> RadioChannelCategory.AUTO
            channelChoice.dfs > 0 -> RadioChannelCategory.DFS
            else -> RadioChannelCategory.NORMAL
        }) {
            RadioChannelCategory.AUTO -> context.getString(R.string.advanced_wifi_channel_auto_unspecified)
            RadioChannelCategory.DFS -> context.getString(R.string.advanced_wifi_channel_choice_dfs, channelChoice.value)
            else -> context.getString(R.string.advanced_wifi_channel_choice, channelChoice.value)
        }
    }
}
