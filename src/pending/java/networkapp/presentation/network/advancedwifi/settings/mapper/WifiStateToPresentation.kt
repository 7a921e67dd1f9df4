/*
 * Maps a domain Wi-Fi state to the presentation state by name, so the names must match; valueOf
 * throws IllegalArgumentException for a name that RadioConfiguration.State lacks.
 */
package networkapp.presentation.network.advancedwifi.settings.mapper

import kotlin.jvm.functions.Function1

import networkapp.domain.network.model.WifiState
import networkapp.presentation.network.common.model.RadioConfiguration

class WifiStateToPresentation : Function1<WifiState, RadioConfiguration.State> {
    override fun invoke(wifiState: WifiState): RadioConfiguration.State =
        RadioConfiguration.State.valueOf(wifiState.name)
}
