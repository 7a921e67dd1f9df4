/*
 * Maps the API's access point band to the domain band, with one case for each known band.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.WifiInfoModel

internal object ApBandToWifiInfoBand : (WifiConfiguration.AccessPoint.Configuration.Band?) -> WifiInfoModel.Band {

    /**
     * A null band and any band not listed both fall to UNKNOWN, so callers never get null back.
     */
    override fun invoke(band: WifiConfiguration.AccessPoint.Configuration.Band?) = when (band) {
        WifiConfiguration.AccessPoint.Configuration.Band._2d4g -> WifiInfoModel.Band._2_4G
        WifiConfiguration.AccessPoint.Configuration.Band._5g -> WifiInfoModel.Band._5G
        WifiConfiguration.AccessPoint.Configuration.Band._6g -> WifiInfoModel.Band._6G
        else -> WifiInfoModel.Band.UNKNOWN
    }
}
