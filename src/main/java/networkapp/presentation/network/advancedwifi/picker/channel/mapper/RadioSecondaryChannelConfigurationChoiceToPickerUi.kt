/*
 * Secondary channel picker: all mapping is inherited, and only the title resource varies.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.mapper

import androidx.annotation.StringRes

class RadioSecondaryChannelConfigurationChoiceToPickerUi(
    @StringRes pickerTitle: Int,
) : BaseChannelPickerMapper(pickerTitle)
