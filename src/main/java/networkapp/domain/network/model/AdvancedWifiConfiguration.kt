/*
 * Holds a radio configuration plus power-saving availability and its enabled flag.
 */
package networkapp.domain.network.model

data class AdvancedWifiConfiguration(
    val radioConfiguration: RadioConfiguration,
    val wifiPowerSavingAvailability: WifiPowerSavingAvailability,
    val isWifiPowerSavingEnabled: Boolean
)
