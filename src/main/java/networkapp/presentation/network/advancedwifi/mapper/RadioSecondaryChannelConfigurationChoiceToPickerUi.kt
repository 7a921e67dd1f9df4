/*
 * Secondary-channel picker mapper. All behaviour comes from BaseChannelPickerMapper, which only
 * receives the secondary-channel title here.
 */
package networkapp.presentation.network.advancedwifi.mapper

import android.content.Context
import fr.evlevel.network.R

internal class RadioSecondaryChannelConfigurationChoiceToPickerUi(context: Context) : BaseChannelPickerMapper(
    context,
    R.string.advanced_wifi_settings_secondary_channel_picker_title
)
