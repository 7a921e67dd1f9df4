/*
 * Builds the reconnection network picker's UI model from a WifiInfoList and an optional selection.
 * Each network becomes a choice titled with its SSID and a band label, and the WifiInfo itself is
 * the choice's value.
 */
package networkapp.presentation.network.wifisettings.picker.network.mapper

import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisettings.picker.network.model.WifiInfoList

class WifiInfoListToSelectNetworkPickerUi : (WifiInfoList, Set<Int>?) -> PickerUi<WifiInfo> {
    private val bandMapper = WifiInfoBandToIndexedText()
    /**
     * Two entries sharing an SSID on different bands yield one choice, whose band label comes from
     * the first entry. A null or empty selection gives no selected index. A set such as {2, 0}
     * keeps only its first element in iteration order.
     */
    override fun invoke(wifiInfos: WifiInfoList, selection: Set<Int>?): PickerUi<WifiInfo> {
        return PickerUi(
            message = ParametricStringUi(
                ParametricStringUi.StringResource(R.string.wifi_settings_reconnect_desc),
                emptyList(),
                false
            ),
            // One choice per SSID, keeping the first entry of each
            choices = wifiInfos.infos.distinctBy { it.ssid }.map {
                PickerChoiceUi(
                    title = ParametricStringUi(
                        ParametricStringUi.StringResource(R.string.wifi_settings_network_picker_choice_title),
                        listOf(it.ssid, bandMapper(it.band, it.distinctBandIndex)),
                        false
                    ),
                    value = it
                )
            },
            selectedIndexes = setOfNotNull(selection?.firstOrNull())
        )
    }
}
