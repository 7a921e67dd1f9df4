/*
 * Maps a Wi-Fi band to its string resource id, returning null for UNKNOWN so callers can drop the
 * band from text.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.AccessPoint.WifiBand._2_4G
import networkapp.presentation.common.model.AccessPoint.WifiBand._5G
import networkapp.presentation.common.model.AccessPoint.WifiBand._6G
import networkapp.presentation.common.model.AccessPoint.WifiBand.UNKNOWN

class WifiBandToText : (AccessPoint.WifiBand) -> Int? {
    /**
     * Exhaustive when: a new band value fails compilation until handled here.
     */
    override fun invoke(wifiBand: AccessPoint.WifiBand) = when (wifiBand) {
        _2_4G -> R.string.device_details_wifi_2_4g
        _5G -> R.string.device_details_wifi_5g
        _6G -> R.string.device_details_wifi_6g
        UNKNOWN -> null
    }
}
