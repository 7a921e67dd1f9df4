/*
 * Builds the presentation WifiConfiguration from a domain WifiConfigurationModel. The mapped
 * aggregated state decides the branch. A disabled state gives WifiConfiguration.Disabled with no
 * band data. An enabled state gives WifiConfiguration.Enabled with the infos sorted by band, each
 * mapped and tagged with bandNumber and settingIndex, plus a SEPARATED or UNIFIED type taken from
 * config.distinct and the weakest-encryption flag.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiConfigurationModel
import networkapp.domain.network.model.WifiInfoModel
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.common.model.WifiState
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType

class WifiConfigurationToPresentation : (WifiConfigurationModel) -> WifiConfiguration {

    private val infoMapper = WifiInfoDomainToPresentation()
    private val infoStateMapper = WifiInfoStateToPresentation()

    override operator fun invoke(config: WifiConfigurationModel): WifiConfiguration {
        return when (val state = infoStateMapper(config.aggregatedState)) {
            is WifiState.Disabled -> {
                WifiConfiguration.Disabled(state)
            }
            is WifiState.Enabled -> {
                // sortedWith is stable, so infos on the same band keep their input order. Example:
                // A on band X, B and C on band Y give A, B, C. A is alone on its band, so both of
                // its numbers are null, while B gets 1 and C gets 2 as their 1-based place in the
                // Y group. indexOf relies on equals, and settingIndex drops infos whose hashCode
                // repeats, so equal infos share one index.
                WifiConfiguration.Enabled(
                    config.wifiInfoList
                        .sortedWith(compareBy(WifiInfoModel::band))
                        .let { sorted ->
                            sorted.map { info ->
                                infoMapper(info).copy(
                                    // If more than one band, set band number
                                    bandNumber = sorted
                                        .filter { it.band == info.band }
                                        .run { takeIf { size > 1 }?.indexOf(info)?.plus(1) },
                                    // If more than one setting for a band, set setting index
                                    settingIndex = sorted
                                        .filter { it.band == info.band }
                                        .distinctBy { it.hashCode() }
                                        .run { takeIf { size > 1 }?.indexOf(info)?.plus(1) }
                                )
                            }
                        },
                    state,

                    when (config.distinct) {
                        true -> WifiConfigurationType.SEPARATED
                        false -> WifiConfigurationType.UNIFIED
                    },
                    config.canUseWeakestEncryption
                )
            }
        }
    }
}
