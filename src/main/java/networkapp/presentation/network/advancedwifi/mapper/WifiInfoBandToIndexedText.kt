/*
 * Chooses the section title for a radio from its band. When a radio index is given, it is added to
 * the 2.4 and 5 GHz titles so that several radios on one band can be told apart. The 6 GHz title
 * never takes an index.
 */
package networkapp.presentation.network.advancedwifi.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.WifiBand

class WifiInfoBandToIndexedText : (WifiBand, Int?) -> ParametricStringUi {
    override fun invoke(band: WifiBand, radioIndex: Int?): ParametricStringUi {
        return when {
            // Order matters here: each band's indexed case must come before its plain case, which
            // would otherwise catch it.
            band == WifiBand._2_4G && radioIndex != null -> ParametricStringUi.create(
                R.string.advanced_wifi_settings_section_2_4g_multiple,
                radioIndex
            )
            band == WifiBand._2_4G -> ParametricStringUi.create(R.string.advanced_wifi_settings_section_2_4g_single)
            band == WifiBand._5G && radioIndex != null -> ParametricStringUi.create(
                R.string.advanced_wifi_settings_section_5g_multiple,
                radioIndex
            )
            band == WifiBand._5G -> ParametricStringUi.create(R.string.advanced_wifi_settings_section_5g_single)
            band == WifiBand._6G -> ParametricStringUi.create(R.string.advanced_wifi_settings_section_6g)
            else -> ParametricStringUi.create(0)
        }
    }
}
