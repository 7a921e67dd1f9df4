package networkapp.presentation.network.advancedwifi.picker.channel.mapper

import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.mapper.RadioChannelCategory

/**
 * The channel picker's section title for each channel category.
 */
class CategoryToSectionTitle : (RadioChannelCategory) -> Int {
    override fun invoke(category: RadioChannelCategory): Int = when (category) {
        RadioChannelCategory.AUTO -> R.string.advanced_wifi_settings_channel_picker_section_suggested
        RadioChannelCategory.NORMAL -> R.string.advanced_wifi_settings_channel_picker_section_main
        RadioChannelCategory.DFS -> R.string.advanced_wifi_settings_channel_picker_section_dfs
    }
}
