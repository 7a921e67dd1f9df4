/*
 * Builds the network picker's content from an enabled sharing configuration. It creates one choice
 * per Wi-Fi info, in list order. Each choice is labelled with the SSID followed by its band text
 * in parentheses, and its value is the Wi-Fi info object itself.
 */
package networkapp.presentation.network.wifisharing.home.mapper

import android.content.Context

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R

import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.wifisharing.home.model.WifiSharingConfiguration

class WifiSharingConfigurationToNetworkPickerUi(
    private val context: Context
) : (WifiSharingConfiguration.Enabled) -> PickerUi {
    /**
     * selectedIndex is copied unchanged, so it must index into wifiInfo in the same order as the
     * choices built here.
     */
    override fun invoke(configuration: WifiSharingConfiguration.Enabled): PickerUi =
        PickerUi(
            title = context.getString(R.string.wifi_sharing_network_selector_message),
            choices = configuration.wifiConfiguration.wifiInfo
                .map { wifiInfo ->
                    PickerChoiceUi(
                        label = "${wifiInfo.ssid} (${
                            WifiInfoBandToIndexedText()
                                .invoke(wifiInfo.band, wifiInfo.distinctBandIndex)
                                .toString(context)
                        })",
                        value = wifiInfo
                    )
                },
            selectedIndex = configuration.selectedConfigurationIndex,
        )
}
