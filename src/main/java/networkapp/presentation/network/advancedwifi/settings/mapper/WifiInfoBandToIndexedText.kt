/*
 * Picks the section heading text for a WifiBand. 2.4G and 5G use a numbered string when an index
 * is given, with the index as its only argument, and a plain string otherwise. 6G always uses one
 * string and ignores the index.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

import kotlin.jvm.functions.Function2

import networkapp.presentation.network.common.model.WifiBand

class WifiInfoBandToIndexedText : Function2<WifiBand, Int?, ParametricStringUi> {
    override fun invoke(band: WifiBand, index: Int?): ParametricStringUi =
        when {
            // Order matters: each index branch must come before the plain branch for the same
            // band, because the plain condition also matches when an index is present.
            band == WifiBand._2_4G && index != null -> ParametricStringUi(ParametricStringUi.StringResource(R.string.advanced_wifi_settings_section_2_4g_multiple), listOf(index), false)
            band == WifiBand._2_4G -> ParametricStringUi(ParametricStringUi.StringResource(R.string.advanced_wifi_settings_section_2_4g_single), emptyList(), false)

            band == WifiBand._5G && index != null -> ParametricStringUi(ParametricStringUi.StringResource(R.string.advanced_wifi_settings_section_5g_multiple), listOf(index), false)
            band == WifiBand._5G -> ParametricStringUi(ParametricStringUi.StringResource(R.string.advanced_wifi_settings_section_5g_single), emptyList(), false)

            // Any other band reaches the else branch, which uses string resource id 0 with no
            // arguments.
            band == WifiBand._6G -> ParametricStringUi(ParametricStringUi.StringResource(R.string.advanced_wifi_settings_section_6g), emptyList(), false)
            else -> ParametricStringUi(ParametricStringUi.StringResource(0), emptyList(), false)
        }
}
