/*
 * Builds the picker section header for one RadioChannelCategory: a localized title for each
 * category, plus a description only for DFS. BaseChannelPickerMapper maps every category in enum
 * order.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerUi.Section
import fr.evlevel.network.R

class CategoryToPickerSection(val context: Context) : (RadioChannelCategory) -> Section {
    override fun invoke(category: RadioChannelCategory): Section {
        return Section(
                context.getString(
                        when (category) {
                            RadioChannelCategory.AUTO -> R.string.advanced_wifi_settings_channel_picker_section_suggested
                            RadioChannelCategory.MAIN -> R.string.advanced_wifi_settings_channel_picker_section_main
                            RadioChannelCategory.DFS -> R.string.advanced_wifi_settings_channel_picker_section_dfs
                        }
                ),
                description = when (category) {
                    // getText, unlike getString, keeps any styling in the resource as a
                    // CharSequence. The other categories get no description.
                    RadioChannelCategory.DFS -> context.getText(R.string.advanced_wifi_settings_channel_picker_section_dfs_message)
                    else -> null
                }
        )
    }
}
