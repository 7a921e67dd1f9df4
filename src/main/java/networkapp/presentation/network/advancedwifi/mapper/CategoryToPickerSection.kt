/*
 * Turns each channel category into a titled picker section. The DFS category is the only one that
 * also gets its explanation as a description.
 */
package networkapp.presentation.network.advancedwifi.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class CategoryToPickerSection(private val context: Context) : (RadioChannelCategory) -> PickerUi.Section {

    override fun invoke(category: RadioChannelCategory): PickerUi.Section {
        // This when is an exhaustive expression over the enum, so adding a category will not
        // compile until it has a title here.
        val title = when (category) {
            RadioChannelCategory.AUTO -> R.string.advanced_wifi_settings_channel_picker_section_suggested
            RadioChannelCategory.NORMAL -> R.string.advanced_wifi_settings_channel_picker_section_main
            RadioChannelCategory.DFS -> R.string.advanced_wifi_settings_channel_picker_section_dfs
        }

        // Only DFS sections carry a message.
        val message = when (category) {
            RadioChannelCategory.AUTO -> null
            RadioChannelCategory.NORMAL -> null
            // getText may return styled text, but the toString below drops any styling before it
            // is wrapped as a raw string.
            RadioChannelCategory.DFS -> R.string.advanced_wifi_settings_channel_picker_section_dfs_message
        }?.let { context.getText(it) }

        // A null message leaves the description null instead of empty.
        return PickerUi.Section(
            title = ParametricStringUi.createFromRawString(context.getString(title)),
            description = message?.let { ParametricStringUi.createFromRawString(it.toString()) }
        )
    }
}
