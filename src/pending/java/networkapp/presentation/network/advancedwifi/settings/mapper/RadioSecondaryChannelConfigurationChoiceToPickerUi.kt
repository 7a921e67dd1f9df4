/*
 * Secondary channel picker; all its behaviour comes from BaseChannelPickerMapper with the given
 * title resource.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import android.content.Context

class RadioSecondaryChannelConfigurationChoiceToPickerUi(
        context: Context,
        pickerTitle: Int
) : BaseChannelPickerMapper(context, pickerTitle)
