/*
 * Builds a picker model for choosing a Wi-Fi configuration type, with one choice per
 * WifiConfigurationType entry and the configuration's current type preselected. Callers construct
 * it with a Context, used for every string lookup, then invoke it with a configuration.
 */
package networkapp.presentation.network.wifisettings.home.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifisettings.common.mapper.WifiConfigurationTypeToValue
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

internal class WifiConfigurationToConfigurationTypePickerUi(
    private val context: Context
) :
    (WifiConfiguration) -> PickerUi {
    /**
     * Each choice's info text and style come from WifiConfigurationTypeToInfoUi, which is built
     * anew for every entry with the configuration's isPowerSavingCapable flag.
     */
    override operator fun invoke(config: WifiConfiguration): PickerUi {
        // Maps a configuration type to its label resource
        val labelMapper = WifiConfigurationTypeToValue()
        // currentChoice is config.type.ordinal, which is valid only because the choices are listed
        // in WifiConfigurationType.entries order, one per entry.
        return PickerUi(
            title = context.getString(R.string.wifi_settings_configuration_type_title),
            description = context.getString(R.string.wifi_settings_configuration_type_picker_message),
            choices = WifiConfigurationType.entries.map { wifiConfigurationType ->
                val (info, infoStyle) = WifiConfigurationTypeToInfoUi(
                    context,
                    config.isPowerSavingCapable
                )(wifiConfigurationType)
                // The enum value itself is stored as the reference, so a chosen item carries its
                // type rather than only a position.
                PickerChoiceUi(
                    label = context.getString(labelMapper(wifiConfigurationType)),
                    reference = wifiConfigurationType,
                    info = info,
                    infoStyle = infoStyle
                )
            },
            currentChoice = config.type.ordinal,
            closeBehavior = PickerUi.CloseBehavior.Delegated
        )
    }
}
