/*
 * Rebuilds the default Wi-Fi configuration as domain lists of access points and BSSs, each pairing
 * its id with a mapped configuration.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiDefaultConfig
import networkapp.domain.network.model.WifiDefaultConfig as OtherWifiDefaultConfig

class WifiDefaultConfigToDomainMapper : (WifiDefaultConfig) -> OtherWifiDefaultConfig {

    /**
     * Each entry is destructured into its first two components, the id and the params. Access
     * point params go through ApConfigurationToDomain, while BSS params go through bssMapper.
     */
    override fun invoke(model: WifiDefaultConfig): OtherWifiDefaultConfig = OtherWifiDefaultConfig(

        aps = model.aps.mapTo(ArrayList()) { (apId, params) ->
            OtherWifiDefaultConfig.Ap(
                apId = apId,
                config = ApConfigurationToDomain(params)
            )
        },

        bsss = model.bsss.mapTo(ArrayList()) { (id, params) ->
            OtherWifiDefaultConfig.Bss(
                bssId = id,
                config = bssMapper(params)
            )
        },
    )

    /**
     * Created once when the mapper is constructed, before any invoke call, and reused by every
     * call.
     */
    val bssMapper = BssConfigurationToDomainMapper()

}
