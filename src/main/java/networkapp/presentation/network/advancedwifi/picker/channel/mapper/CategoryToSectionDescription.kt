/*
 * Maps a channel category to its section description resource: the DFS message for DFS, and null
 * for every other category.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.mapper.RadioChannelCategory

class CategoryToSectionDescription : (RadioChannelCategory) -> Int? {
    override fun invoke(category: RadioChannelCategory): Int? = when (category) {
        RadioChannelCategory.DFS -> R.string.advanced_wifi_settings_channel_picker_section_dfs_message
        else -> null
    }
}
