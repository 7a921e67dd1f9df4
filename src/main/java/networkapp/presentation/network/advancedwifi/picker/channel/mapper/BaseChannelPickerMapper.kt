/*
 * Builds the full channel picker model: a title supplied by the subclass, a fixed message, one
 * entry per channel plus an optional DFS warning, the current selection, and one section per
 * channel category. Entries point at sections by category ordinal, so the sections list and the
 * choice mapper must agree on RadioChannelCategory order.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.mapper

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.mapper.RadioChannelCategory
import networkapp.presentation.network.common.model.RadioChannelChoice
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

abstract class BaseChannelPickerMapper(
    @StringRes private val pickerTitle: Int,
) : (RadioChannelConfigurationChoices) -> PickerUi<out RadioChannelChoice> {
    protected val choicesMapper = ChannelConfigurationChoicesToPickerChoices()
    protected val categoryMapper = CategoryToPickerSection()

    override fun invoke(channelChoices: RadioChannelConfigurationChoices): PickerUi<RadioChannelChoice> {
        return PickerUi(
            title = ParametricStringUi(ParametricStringUi.StringResource(pickerTitle), emptyList(), false),
            message = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.advanced_wifi_settings_primary_channel_picker_message),
                emptyList(),
                false,
            ),
            choices = choicesMapper(channelChoices),
            selectedIndexes = setOfNotNull(channelChoices.currentIndex),
            sections = RadioChannelCategory.entries.map { categoryMapper(it) },
        )
    }
}
