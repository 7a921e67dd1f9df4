package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiDefaultConfig
import networkapp.domain.network.model.WifiDefaultConfig as OtherWifiDefaultConfig

class WifiDefaultConfigToDomainMapper : (WifiDefaultConfig) -> OtherWifiDefaultConfig {

    /**
     * Each AP and BSS entry keeps its id; only its parameters are converted.
     */
    override fun invoke(model: WifiDefaultConfig): OtherWifiDefaultConfig = OtherWifiDefaultConfig(

        aps = model.aps.map { (apId, params) ->
            OtherWifiDefaultConfig.Ap(
                id = apId,
                configuration = ApConfigurationToDomain(params)
            )
        },

        bsss = model.bsss.map { (id, params) ->
            OtherWifiDefaultConfig.Bss(
                id = id,
                configuration = bssMapper(params)
            )
        },
    )

    /**
     * One BSS mapper is created with this object and reused on every invoke.
     */
    val bssMapper = BssConfigurationToDomainMapper()

}
