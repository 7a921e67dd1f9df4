/*
 * Builds the network picker from a configuration's Wi-Fi infos. Each entry becomes a choice
 * labelled with its SSID and band text, the first choice is preselected, and the picker closes on
 * validation.
 */
package networkapp.presentation.network.wifisettings.home.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.common.model.WifiConfiguration

internal class WifiConfigurationToNetworkPickerUi(
    private val context: Context
) :
    (WifiConfiguration) -> PickerUi {
    override operator fun invoke(config: WifiConfiguration): PickerUi {
        return PickerUi(
            description = context.getString(R.string.wifi_settings_network_picker_title),
            choices = config.wifiInfo.distinctBy { it.hashCode() }.map {
                // Entries whose hashCode matches an earlier one are dropped and the first is kept.
                // Unlike the SSID-based picker, this keeps one SSID on several bands.
                // currentChoice 0 assumes at least one choice.
                PickerChoiceUi(
                    label = "${it.ssid} (${
                        WifiInfoBandToIndexedText()(
                            it.band,
                            it.distinctBandIndex
                        ).toString(context)
                    })",
                    reference = it
                )
            },
            currentChoice = 0,
            validateButtonText = R.string.confirm,
            closeBehavior = PickerUi.CloseBehavior.OnValidate
        )
    }
}
