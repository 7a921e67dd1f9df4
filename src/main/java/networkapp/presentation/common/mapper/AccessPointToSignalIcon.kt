/*
 * Maps an access point to the drawable for its connection type. Each listed type has a branch, and
 * UNKNOWN gets an empty drawable.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint

class AccessPointToSignalIcon : (AccessPoint) -> Int {

    override fun invoke(accessPoint: AccessPoint) = when (accessPoint.type) {
        AccessPoint.ConnectionType.WIFI -> R.drawable.radio_signal
        AccessPoint.ConnectionType.ETHERNET -> R.drawable.ic_ethernet
        AccessPoint.ConnectionType.FREEPLUG -> R.drawable.ic_freeplug
        AccessPoint.ConnectionType.UNKNOWN -> R.drawable.empty
    }
}
