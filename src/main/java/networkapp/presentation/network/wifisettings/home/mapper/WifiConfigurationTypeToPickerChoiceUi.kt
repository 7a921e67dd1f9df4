package networkapp.presentation.network.wifisettings.home.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

class WifiConfigurationTypeToPickerChoiceUi(
    private val context: Context
) : (WifiConfigurationType) -> PickerChoiceUi<WifiConfigurationType> {

    /**
     * The when is exhaustive, so a new constant needs a label here. The enum itself is kept as
     * value, so a pick maps back without parsing the label.
     */
    override fun invoke(type: WifiConfigurationType): PickerChoiceUi<WifiConfigurationType> {
        return PickerChoiceUi(
            title = ParametricStringUi.createFromRawString(context.getString(
                when (type) {
                    WifiConfigurationType.SEPARATED -> R.string.wifi_settings_configuration_type_separated
                    WifiConfigurationType.UNIFIED -> R.string.wifi_settings_configuration_type_unified
                }
            )),
            value = type
        )
    }
}
