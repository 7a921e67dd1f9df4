package networkapp.presentation.network.wifisharing.common.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks

class WifiSharingConfigurationToNetworkPickerUi(
    private val context: Context
) : (WifiSharingNetworks) -> PickerUi {
    override fun invoke(networks: WifiSharingNetworks): PickerUi = PickerUi(
        message = context.getString(R.string.wifi_sharing_network_selector_message),
        choices = networks.wifiInfo.map { wifiInfo ->
            PickerChoiceUi(
                title = "${wifiInfo.ssid} (${WifiInfoBandToIndexedText()(wifiInfo.band, wifiInfo.distinctBandIndex).toString(context)})",
                data = wifiInfo
            )
        },
        selectedIndex = networks.selectedConfigurationIndex
    )
}
