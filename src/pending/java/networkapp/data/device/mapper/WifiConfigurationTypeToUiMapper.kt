package networkapp.data.device.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

class WifiConfigurationTypeToUiMapper(private val context: Context) : (WifiConfigurationType) -> PickerChoiceUi {

    /**
     * The when is exhaustive, so a new WifiConfigurationType won't compile until it has a string.
     */
    override fun invoke(type: WifiConfigurationType): PickerChoiceUi = PickerChoiceUi(
        item = type,
        text = when (type) {
            WifiConfigurationType.SEPARATED -> R.string.wifi_settings_configuration_type_separated
            WifiConfigurationType.UNIFIED -> R.string.wifi_settings_configuration_type_unified
        }.let(context::getString)
    )
}
