/*
 * Maps each radio channel category to a string resource id for a channel picker section heading.
 */
package networkapp.presentation.home.details.phone.logs.mapper

import networkapp.presentation.network.advancedwifi.picker.channel.model.RadioChannelCategory

class PhoneCallTypeToDrawableResMapper : (RadioChannelCategory) -> Int {
    /**
     * AFFINITY gives the suggested section, STANDARD the main one and RADAR the dfs one, as the
     * resource names read.
     */
    override fun invoke(category: RadioChannelCategory) = when (category) {
        RadioChannelCategory.AFFINITY -> fr.evlevel.network.R.string.advanced_wifi_settings_channel_picker_section_suggested
        RadioChannelCategory.STANDARD -> fr.evlevel.network.R.string.advanced_wifi_settings_channel_picker_section_main
        RadioChannelCategory.RADAR -> fr.evlevel.network.R.string.advanced_wifi_settings_channel_picker_section_dfs
    }
}
