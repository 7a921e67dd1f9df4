/*
 * Builds the advanced Wi-Fi screen model from the domain radio configuration. It sorts radios by
 * band, converts each through RadioToPresentation, and numbers radios that share a band.
 */
package networkapp.presentation.network.advancedwifi.mapper

import networkapp.domain.network.model.RadioConfiguration
import networkapp.presentation.network.advancedwifi.model.AdvancedWifiConfiguration

internal object RadioConfigurationToAdvancedWifiConfiguration : (RadioConfiguration) -> AdvancedWifiConfiguration {
    override fun invoke(radioConfig: RadioConfiguration): AdvancedWifiConfiguration {
        // The sorted list is used both for output order and for the per-band positions below.
        val radios = radioConfig.radios.sortedBy { it.band }
        return radios
            .map { radio ->
                // Radios sharing a band get a 1-based position within that band
                val sameBandRadios = radios.filter { it.band == radio.band }
                // Example: two 5G radios get 1 and 2, while a lone 2.4G radio gets null.
                val currentIndex = if (sameBandRadios.size > 1) {
                    val bandIndex = sameBandRadios.indexOf(radio)
                    bandIndex + 1
                } else {
                    null
                }
                RadioToPresentation(radio).copy(bandIndex = currentIndex)
            }
            .let(::AdvancedWifiConfiguration)
    }
}
