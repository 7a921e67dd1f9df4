package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.WifiInfoModel

internal class ApAndBssToWifiInfo : (WifiConfiguration.AccessPoint, WifiConfiguration.Bss) -> WifiInfoModel {

    /**
     * Throws when the BSS has no active parameters. A null SSID or key becomes an empty string.
     * Any BSS state except disabled counts as active.
     */
    override fun invoke(ap: WifiConfiguration.AccessPoint, bss: WifiConfiguration.Bss): WifiInfoModel {
        val params = bss.activeBssParams ?: throw Exception("Invalid Wifi configuration")
        return WifiInfoModel(
            id = bss.id,
            phyId = ap.id,
            name = params.ssid ?: "",
            customKeySsid = bss.status.customKeySsid,
            active = bss.status.state != WifiConfiguration.Bss.Status.State.disabled,
            hiddenSsid = params.hideSsid,
            password = params.key ?: "",
            encryption = params.encryption.let(BssEncryptionToWifiInfoEncryption),
            band = ap.config.band.let(ApBandToWifiInfoBand),
            wpsEnabled = params.wpsEnabled,
            state = ap.status.let(ApStatusToWifiState),
            useSharedPassphrase = bss.useSharedParams
        )
    }
}
