package networkapp.presentation.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.AccessPoint.WifiBand.BAND_2_4_GHZ
import networkapp.presentation.common.model.AccessPoint.WifiBand.BAND_5_GHZ
import networkapp.presentation.common.model.AccessPoint.WifiBand.BAND_6_GHZ
import networkapp.presentation.common.model.AccessPoint.WifiBand.WIFI_UNKNOWN

/**
 * The result is nullable so that an unknown band can be left out.
 */
class WifiBandToText : (AccessPoint.WifiBand) -> Int? {
    override fun invoke(wifiBand: AccessPoint.WifiBand) = when (wifiBand) {
        BAND_2_4_GHZ -> R.string.device_details_wifi_2_4g
        BAND_5_GHZ -> R.string.device_details_wifi_5g
        BAND_6_GHZ -> R.string.device_details_wifi_6g
        // Null here makes SignalStrengthToStringUi drop both band and signal from the description.
        WIFI_UNKNOWN -> null
    }
}
