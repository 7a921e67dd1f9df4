/*
 * Builds the tab title for a Wi-Fi band, choosing a single-radio string or a numbered string when
 * an index is given. The result is a ParametricStringUi whose argument list carries the index. For
 * example, band 5G with index 2 gives the 5 GHz multiple string with arguments [2].
 */
package networkapp.presentation.network.common.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiBand

class WifiInfoBandToIndexedText : (WifiBand, Int?) -> ParametricStringUi {
    /**
     * Branch order matters: each band's index-bearing case must come before its plain case, which
     * would otherwise match first and drop the index. Any other band, such as UNKNOWN, gets a
     * StringResource with id 0 and no arguments.
     */
    override fun invoke(band: WifiBand, index: Int?) = when {
        band == WifiBand._2_4G && index != null ->
            ParametricStringUi(
                StringResource(R.string.wifi_settings_tab_2_4g_multiple),
                listOf(index),
                false
            )
        band == WifiBand._2_4G ->
            ParametricStringUi(StringResource(R.string.wifi_settings_tab_2_4g_single), emptyList(), false)
        band == WifiBand._5G && index != null ->
            ParametricStringUi(
                StringResource(R.string.wifi_settings_tab_5g_multiple),
                listOf(index),
                false
            )
        band == WifiBand._5G ->
            ParametricStringUi(StringResource(R.string.wifi_settings_tab_5g_single), emptyList(), false)
        // The 6 GHz string takes no argument, so an index passed with this band is ignored.
        band == WifiBand._6G ->
            ParametricStringUi(StringResource(R.string.wifi_settings_tab_6g), emptyList(), false)
        else -> ParametricStringUi(StringResource(0), emptyList(), false)
    }
}
