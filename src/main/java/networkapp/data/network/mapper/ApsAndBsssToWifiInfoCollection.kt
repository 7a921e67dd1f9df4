package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.WifiInfoCollectionModel
import networkapp.domain.network.model.WifiInfoModel

/**
 * Map list of Aps and list of Bss to one [WifiInfoCollectionModel]
 */
internal object ApsAndBsssToWifiInfoCollection : (List<WifiConfiguration.AccessPoint>, List<WifiConfiguration.Bss>) -> WifiInfoCollectionModel {

    override fun invoke(aps: List<WifiConfiguration.AccessPoint>, bsss: List<WifiConfiguration.Bss>): WifiInfoCollectionModel {

        // Each AP takes its main BSS; the other BSSs on the same phyId (such as the guest one) are
        // not its own.
        val bsssWithPhyId = bsss.filter { it.status.isMainBss }.associateBy { it.phyId }
        return WifiInfoCollectionModel(aps.map { ap ->
            // Get the associated BSS for the AP
            val bss = bsssWithPhyId[ap.id] ?: throw Exception("Missing BSS with phy_id=${ap.id}")
            // Parse it
            WifiInfoModel(
                bssId = bss.id,
                apId = ap.id,
                ssid = bss.activeBssParams?.ssid ?: "",
                isEnabled = bss.status.state != WifiConfiguration.Bss.Status.State.disabled,
                hideSsid = bss.activeBssParams?.hideSsid ?: throw Exception("Invalid Wifi configuration"),
                key = bss.activeBssParams?.key ?: "",
                encryptionType = bss.activeBssParams?.encryption.let(BssEncryptionToWifiInfoEncryption),
                band = ap.config.band.let(ApBandToWifiInfoBand),
                isWpsEnabled = bss.activeBssParams?.wpsEnabled ?: throw Exception("Invalid Wifi configuration"),
                state = ap.status.let(ApStatusToWifiState),
                useSharedBssConfiguration = bss.useSharedParams,
                guestSsid = bss.status.customKeySsid
            )
        })
    }
}
