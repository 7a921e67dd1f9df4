/*
 * Copies a BSS configuration field by field into the domain BssConfiguration. Only the encryption
 * is converted, through BssEncryptionToWifiInfoEncryption, and no field is checked or given a
 * default here.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.BssConfiguration

class BssConfigurationToDomainMapper : (WifiConfiguration.Bss.Configuration) -> BssConfiguration {
    override fun invoke(model: WifiConfiguration.Bss.Configuration) = BssConfiguration(
        enabled = model.enabled,
        ssid = model.ssid,
        encryption = model.encryption.let(BssEncryptionToWifiInfoEncryption),
        hideSsid = model.hideSsid,
        key = model.key,
        eapolVersion = model.eapolVersion,
        wpsEnabled = model.wpsEnabled
    )
}
