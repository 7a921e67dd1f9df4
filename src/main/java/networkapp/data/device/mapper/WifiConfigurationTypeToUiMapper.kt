/*
 * Turns a WifiConfigurationType into a picker choice that keeps the type as its value and shows a
 * localized label.
 */
package networkapp.data.device.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

class WifiConfigurationTypeToUiMapper(private val context: Context) : (WifiConfigurationType) -> PickerChoiceUi<WifiConfigurationType> {

    /**
     * The when has no else, so each new enum value needs a label here, and the resolved string is
     * wrapped as a raw string.
     */
    override fun invoke(type: WifiConfigurationType): PickerChoiceUi<WifiConfigurationType> = PickerChoiceUi(
        value = type,
        title = when (type) {
            WifiConfigurationType.SEPARATED -> R.string.wifi_settings_configuration_type_separated
            WifiConfigurationType.UNIFIED -> R.string.wifi_settings_configuration_type_unified
        }.let(context::getString).let(ParametricStringUi::createFromRawString)
    )
}
