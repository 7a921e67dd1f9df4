/*
 * Turns the box Wi-Fi state into the domain state. Enabled carries the mapped expected access
 * points, while the two disabled states carry no data and only record whether configuration or
 * planning turned Wi-Fi off.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiState
import networkapp.domain.network.model.WifiGlobalState

/**
 * Transform expected state ie:
 * - enabled
 *   - has access points
 * - disabled
 *   - by configuration
 *   - by disabled planning
 */
class GlobalStateToDomain : (WifiState) -> WifiGlobalState.State {
    private val expectedApMapper = ExpectedWifiCardToDomain()

    /**
     * This when has no else branch, so a new WifiState.State value stops compilation here until it
     * is given its own arm.
     */
    override fun invoke(globalState: WifiState) = when (globalState.state) {
        WifiState.State.enabled -> {
            // A null expectedPhys gives an enabled state with an empty access point list instead
            // of failing.
            WifiGlobalState.State.Enabled(globalState.expectedPhys?.map(expectedApMapper::invoke) ?: emptyList())
        }

        WifiState.State.disabled -> {
            WifiGlobalState.State.Disabled.Configuration
        }

        WifiState.State.disabled_planning -> {
            WifiGlobalState.State.Disabled.Planning
        }
    }
}
