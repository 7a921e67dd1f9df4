/*
 * Maps the networks available for sharing to a picker model. It builds one choice per network,
 * titled with its SSID and band text, adds a fixed message and marks exactly one index as
 * selected. The selection prefers the first supplied id and falls back to the index stored on the
 * networks.
 */
package networkapp.presentation.network.wifisharing.picker.mapper

import networkapp.presentation.network.common.model.WifiInfo
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks

class WifiSharingConfigurationToNetworkPickerUi : (WifiSharingNetworks, Set<Int>?) -> PickerUi<WifiInfo> {

    /**
     * Created once per mapper and reused for every choice built in invoke.
     */
    private val bandMapper = WifiInfoBandToIndexedText()

    override fun invoke(
        networks: WifiSharingNetworks,
        selectedChoiceIds: Set<Int>?,
    ): PickerUi<WifiInfo> {
        val subTitle = ParametricStringUi(
            ParametricStringUi.StringResource(R.string.wifi_sharing_network_selector_message),
            emptyList(),
            false
        )
        // Choices follow the order of networks.wifiInfo, and each network object itself is the
        // value handed back when it is picked.
        val choices = networks.wifiInfo.map {
            PickerChoiceUi(
                title = ParametricStringUi(
                    ParametricStringUi.StringResource(R.string.wifi_settings_network_picker_choice_title),
                    listOf(it.ssid, bandMapper(it.band, it.distinctBandIndex)),
                    false
                ),
                value = it
            )
        }
        return PickerUi(
            choices = choices,
            selectedIndexes = setOf(selectedChoiceIds?.firstOrNull() ?: networks.selectedConfigurationIndex),
            message = subTitle
        )
    }
}
