/*
 * Maps the box's optional power saving capability to the domain availability, and only the
 * supported value counts as available.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiState
import networkapp.domain.network.model.WifiPowerSavingAvailability

/**
 * Mapper between power saving capability [WifiState.PowerSavingCapability] to Domain [WifiPowerSavingAvailability]
 */
class PowerSavingCapabilityToDomain : (WifiState.PowerSavingCapability?) -> WifiPowerSavingAvailability {
    override fun invoke(capability: WifiState.PowerSavingCapability?): WifiPowerSavingAvailability =
        when (capability) {
            WifiState.PowerSavingCapability.unsupported_wifi_config -> WifiPowerSavingAvailability.UNSUPPORTED_CONFIGURATION
            WifiState.PowerSavingCapability.unsupported_box_model -> WifiPowerSavingAvailability.UNSUPPORTED_BOX
            WifiState.PowerSavingCapability.supported -> WifiPowerSavingAvailability.AVAILABLE
            // A missing capability is treated like an unsupported box model, so the result is
            // never null and the feature shows as unavailable.
            null -> WifiPowerSavingAvailability.UNSUPPORTED_BOX
        }
}
