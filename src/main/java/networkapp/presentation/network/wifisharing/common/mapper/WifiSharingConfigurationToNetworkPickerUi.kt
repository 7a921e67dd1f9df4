/*
 * Builds the network list shown in the wifi sharing picker from a WifiSharingNetworks value.
 */
package networkapp.presentation.network.wifisharing.common.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks

class WifiSharingConfigurationToNetworkPickerUi(
    private val context: Context
) : (WifiSharingNetworks) -> PickerUi<WifiInfo> {
    /**
     * Each WifiInfo becomes one choice, in list order, whose value is the WifiInfo itself and
     * whose title is the SSID followed by its band text in parentheses, so an SSID of Home reads
     * as "Home (band text)". Only the entry at selectedConfigurationIndex is marked selected.
     */
    override fun invoke(networks: WifiSharingNetworks): PickerUi<WifiInfo> = PickerUi(
        message = ParametricStringUi.createFromRawString(context.getString(R.string.wifi_sharing_network_selector_message)),
        choices = networks.wifiInfo.map { wifiInfo ->
            PickerChoiceUi(
                title = ParametricStringUi.createFromRawString("${wifiInfo.ssid} (${WifiInfoBandToIndexedText()(wifiInfo.band, wifiInfo.distinctBandIndex).toString(context)})"),
                value = wifiInfo
            )
        },
        selectedIndexes = setOf(networks.selectedConfigurationIndex)
    )
}
