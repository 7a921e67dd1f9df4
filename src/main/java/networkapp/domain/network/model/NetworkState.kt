/*
 * Bundles Wi-Fi status, standby status and MAC filter type into one network state.
 */
package networkapp.domain.network.model

import networkapp.domain.common.model.MacFilterType
import networkapp.domain.standby.model.StandbyStatus

data class NetworkState(
    val wifiStatus: WifiStatus,
    val standbyStatus: StandbyStatus,
    val macFilterType: MacFilterType,
)
