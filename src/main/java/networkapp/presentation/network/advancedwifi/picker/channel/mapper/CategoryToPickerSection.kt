/*
 * Turns a channel category into a picker section with a title from CategoryToSectionTitle; only
 * the DFS category also gets a description, and every other category leaves it null.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.mapper.RadioChannelCategory

class CategoryToPickerSection : (RadioChannelCategory) -> PickerUi.Section {

    private val titleMapper = CategoryToSectionTitle()

    override fun invoke(category: RadioChannelCategory): PickerUi.Section {
        return PickerUi.Section(
            title = ParametricStringUi(ParametricStringUi.StringResource(titleMapper(category)), emptyList(), false),
            description = when (category) {
                RadioChannelCategory.DFS -> R.string.advanced_wifi_settings_channel_picker_section_dfs_message
                else -> null
            }?.let { ParametricStringUi(ParametricStringUi.StringResource(it), emptyList(), false) },
        )
    }
}
