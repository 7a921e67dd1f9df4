/*
 * Builds the picker model for choosing one Wi-Fi network from a WifiInfoList. Each distinct
 * network becomes a choice whose title combines its SSID with band text from
 * WifiInfoBandToIndexedText, and whose value is the WifiInfo itself.
 */
package networkapp.presentation.network.wifisettings.modify.picker.network.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisettings.picker.network.model.WifiInfoList

private typealias Arguments = WifiInfoList

class WifiConfigurationToNetworkPickerUi : (Arguments, Set<Int>?) -> PickerUi<WifiInfo> {

    /**
     * Turns a band plus its distinctBandIndex into the text placed after the SSID in each choice
     * title.
     */
    val bandMapper = WifiInfoBandToIndexedText()

    override fun invoke(wifiInfoList: Arguments, ids: Set<Int>?): PickerUi<WifiInfo> {
        val title = ParametricStringUi.create(R.string.wifi_settings_network_picker_title)
        // Networks sharing the same hash code are only listed once
        val choices = wifiInfoList.infos.distinctBy { it.hashCode() }.map { wifiInfo ->
            PickerChoiceUi(
                title = ParametricStringUi.create(
                    R.string.wifi_settings_network_picker_choice_title,
                    wifiInfo.ssid,
                    bandMapper(wifiInfo.band, wifiInfo.distinctBandIndex),
                ),
                value = wifiInfo,
            )
        }
        // Only the first element of ids becomes a selected index, so at most one choice starts
        // selected: {2, 5} gives {2}, while null or an empty set gives no selection.
        return PickerUi(
            title = title,
            choices = choices,
            selectedIndexes = setOfNotNull(ids?.firstOrNull()),
            validateButton = R.string.confirm,
        )
    }
}
