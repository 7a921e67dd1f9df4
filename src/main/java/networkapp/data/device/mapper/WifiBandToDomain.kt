package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import networkapp.domain.common.model.AccessPoint

/**
 * Maps the Wi-Fi band a host is connected on; null when the host reports none.
 */
object WifiBandToDomain : (LanHost.AccessPoint.WifiInformation.Band?) -> AccessPoint.WifiBand? {
    override fun invoke(band: LanHost.AccessPoint.WifiInformation.Band?): AccessPoint.WifiBand? = when (band) {
        LanHost.AccessPoint.WifiInformation.Band._2_4g -> AccessPoint.WifiBand._2_4G
        LanHost.AccessPoint.WifiInformation.Band._5g -> AccessPoint.WifiBand._5G
        LanHost.AccessPoint.WifiInformation.Band._6g -> AccessPoint.WifiBand._6G
        null -> null
    }
}
