/*
 * Builds a channel picker from a radio's channel choices. Subclasses supply only the title
 * resource; the message, choices, selected index and sections are shared.
 */
package networkapp.presentation.network.advancedwifi.mapper

import android.content.Context
import android.os.Parcelable
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

abstract class BaseChannelPickerMapper(
    private val context: Context,
    @StringRes private val pickerTitle: Int,
) : (RadioChannelConfigurationChoices) -> PickerUi<Parcelable> {

    /**
     * selectedIndexes is empty when currentIndex is null and otherwise holds just that index.
     * Sections follow RadioChannelCategory declaration order, which matches the ordinal that
     * ChannelChoiceToPickerChoice uses as sectionIndex.
     */
    override fun invoke(channelChoices: RadioChannelConfigurationChoices): PickerUi<Parcelable> {
        return PickerUi(
            title = ParametricStringUi.createFromRawString(context.getString(pickerTitle)),
            message = ParametricStringUi.createFromRawString(context.getString(R.string.advanced_wifi_settings_primary_channel_picker_message)),
            choices = ChannelConfigurationChoicesToPickerChoices(context)(channelChoices),
            selectedIndexes = setOfNotNull(channelChoices.currentIndex),
            sections = RadioChannelCategory.values().map(CategoryToPickerSection(context)),
        )
    }
}
