/*
 * Builds the UI advanced wifi configuration from the domain one. The radio list goes to
 * RadiosToPresentation, and the whole configuration goes to WifiPowerSavingToPresentation. Both
 * mappers are fields, so one instance reuses them across calls.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import networkapp.domain.network.model.AdvancedWifiConfiguration
import networkapp.presentation.network.advancedwifi.settings.model.AdvancedWifiConfiguration as UIAdvancedWifiConfiguration

class AdvancedWifiConfigurationToPresentation : (AdvancedWifiConfiguration) -> UIAdvancedWifiConfiguration {
    private val radiosMapper = RadiosToPresentation()
    private val powerSavingMapper = WifiPowerSavingToPresentation()

    override fun invoke(wificonfig: AdvancedWifiConfiguration): UIAdvancedWifiConfiguration {
        val radios = radiosMapper.invoke(wificonfig.radioConfiguration.radios)
        val powerSaving = powerSavingMapper(wificonfig)

        return UIAdvancedWifiConfiguration(
            radios = radios,
            wifiPowerSaving = powerSaving,
        )
    }
}
