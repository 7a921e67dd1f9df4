/*
 * Turns a Wi-Fi configuration type into an optional info text and label style for its picker
 * choice. Only SEPARATED yields content, and its text depends on the power-saving flag given at
 * construction.
 */
package networkapp.presentation.network.wifisettings.home.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.core.extension.resources.getColorInt
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

/**
 * powerSavingCapable is fixed per instance, so a change in capability needs a new mapper.
 */
internal class WifiConfigurationTypeToInfoUi(
    private val context: Context,
    private val powerSavingCapable: Boolean
) : (WifiConfigurationType) -> Pair<CharSequence?, PickerChoiceUi.LabelStyle?> {

    override operator fun invoke(type: WifiConfigurationType):
            Pair<CharSequence?, PickerChoiceUi.LabelStyle?> {

        return when (type) {
            // The warning style passes an attribute id and a color resource id as given, without
            // resolving them here.
            WifiConfigurationType.SEPARATED -> context.getText(
                if (powerSavingCapable) {
                    R.string.wifi_settings_configuration_type_split_info_eco
                } else {
                    R.string.wifi_settings_configuration_type_split_info_no_eco
                }
            ) to PickerChoiceUi.LabelStyle(
                textColor = R.attr.colorWarning,
                backgroundTint = R.color.color_warning_bg
            )

            // UNIFIED gets neither info text nor label style, so its choice shows no extra line.
            WifiConfigurationType.UNIFIED -> null to null
        }
    }
}
