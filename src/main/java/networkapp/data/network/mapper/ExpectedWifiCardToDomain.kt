/*
 * Maps one expected Wi-Fi access point from the box state into domain form; GlobalStateToDomain
 * applies it to each element of the expected list when Wi-Fi is enabled.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiState
import networkapp.domain.network.model.WifiGlobalState

/**
 * Transform expected AP to [WifiGlobalState.State.ExpectedAp].
 * Use [ApBandToWifiInfoBand] to map Band.
 */
class ExpectedWifiCardToDomain : (WifiState.ExpectedAccessPoint) -> WifiGlobalState.State.ExpectedAp {
    /**
     * The physical id becomes the domain apId, the band goes through ApBandToWifiInfoBand, and
     * detected passes through unchanged.
     */
    override fun invoke(expectedAp: WifiState.ExpectedAccessPoint) = WifiGlobalState.State.ExpectedAp(
        apId = expectedAp.phyId,
        band = ApBandToWifiInfoBand(expectedAp.band),
        detected = expectedAp.detected,
    )
}
