/*
 * Describes a warning entry in the channel picker's choices, placed in section 2 by default, whose
 * only content is a string resource message; ChannelPickerViewHolder turns it into a warning row.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.components.picker.model.PickerChoice
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.RadioChannelChoice

data class ChannelPickerChoiceWarningUi(
    override val sectionIndex: Int? = 2,
    @StringRes
    val message: Int = R.string.advanced_wifi_settings_dfs_filtered_warning,
    // This property is not used but necessary
    val value: RadioChannelChoice? = null,
) : PickerChoice<RadioChannelChoice>
