/*
 * Maps an access point connection type to the string resource of its label; the three listed types
 * get their own label and every other type gets the unknown label.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint

class ConnectivityTypeToText : (AccessPoint.ConnectionType) -> Int {
    override fun invoke(type: AccessPoint.ConnectionType) = when (type) {
        AccessPoint.ConnectionType.WIFI -> R.string.device_connectivity_label_wifi
        AccessPoint.ConnectionType.ETHERNET -> R.string.device_connectivity_label_ethernet
        AccessPoint.ConnectionType.FREEPLUG -> R.string.device_connectivity_label_freeplug
        else -> R.string.device_connectivity_label_unknown
    }
}
