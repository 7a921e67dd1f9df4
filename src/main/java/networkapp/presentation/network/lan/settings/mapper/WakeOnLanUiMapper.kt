/*
 * Maps the Wake-on-LAN flag to a status text and a tint: true gives the "on" string with colorOk,
 * false gives the "off" string with colorError.
 */
package networkapp.presentation.network.lan.settings.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.lan.settings.model.LanSettingsUi

object WakeOnLanUiMapper : (Boolean) -> LanSettingsUi.WakeOnLanUi {

    /**
     * Each branch yields a description-to-tint pair that the trailing let destructures by position
     * into WakeOnLanUi, so both branches must keep that pair order.
     */
    override fun invoke(wakeOnLan: Boolean): LanSettingsUi.WakeOnLanUi =
        if (wakeOnLan) {
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.advanced_network_home_wol_status_on),
                emptyList(),
                false
            ) to R.attr.colorOk
        } else {
            ParametricStringUi(
                ParametricStringUi.StringResource(R.string.advanced_network_home_wol_status_off),
                emptyList(),
                false
            ) to R.attr.colorError
        }.let { (desc, tint) ->
            LanSettingsUi.WakeOnLanUi(
                tint = tint,
                desc = desc
            )
        }
}
