/*
 * Builds one WifiInfoModel from an access point and one of its BSSs. The SSID, key, encryption,
 * WPS and enabled flag come from the BSS, while the band and radio state come from the AP through
 * the shared mappers in this package.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.WifiInfoModel

internal class ApAndBssToWifiInfo : (WifiConfiguration.AccessPoint, WifiConfiguration.Bss) -> WifiInfoModel {

    override fun invoke(ap: WifiConfiguration.AccessPoint, bss: WifiConfiguration.Bss): WifiInfoModel {
        // A BSS without active parameters cannot be mapped, so the whole call throws. A null SSID
        // or key becomes an empty string.
        val params = bss.activeBssParams ?: throw Exception("Invalid Wifi configuration")
        return WifiInfoModel(
            bssId = bss.id,
            apId = ap.id,
            ssid = params.ssid ?: "",
            isEnabled = bss.status.state != WifiConfiguration.Bss.Status.State.disabled,
            hideSsid = params.hideSsid,
            key = params.key ?: "",
            encryptionType = params.encryption.let(BssEncryptionToWifiInfoEncryption),
            band = ap.config.band.let(ApBandToWifiInfoBand),
            isWpsEnabled = params.wpsEnabled,
            state = ap.status.let(ApStatusToWifiState),
            useSharedBssConfiguration = bss.useSharedParams,
            guestSsid = bss.status.customKeySsid
        )
    }
}
