/*
 * Builds the reconnect picker from a list of Wi-Fi infos, with one choice per SSID titled with its
 * band text. Each choice carries its WifiInfo as the value.
 */
package networkapp.presentation.network.wifisettings.home.mapper

import android.content.Context
import fr.evlevel.lib.ui.components.picker.model.PickerChoiceUi
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.mapper.WifiInfoBandToIndexedText
import networkapp.presentation.network.common.model.WifiInfo

internal class WifiInfoListToSelectNetworkPickerUi(private val context: Context) :
    (List<WifiInfo>) -> PickerUi<WifiInfo> {
    override operator fun invoke(wifiInfos: List<WifiInfo>): PickerUi<WifiInfo> {
        // distinctBy keeps the first entry for each SSID, so two entries named "Home" on different
        // bands give one choice, labelled with the first entry's band. An empty list gives a
        // picker with no choices.
        return PickerUi(
            message = ParametricStringUi.createFromRawString(context.getString(R.string.wifi_settings_reconnect_desc)),
            choices = wifiInfos.distinctBy { info ->
                info.ssid
            }.map {
                PickerChoiceUi(
                    title = ParametricStringUi.createFromRawString("${it.ssid} (${
                        WifiInfoBandToIndexedText()(
                            it.band,
                            it.distinctBandIndex
                        ).toString(context)
                    })"),
                    value = it
                )
            }
        )
    }
}
