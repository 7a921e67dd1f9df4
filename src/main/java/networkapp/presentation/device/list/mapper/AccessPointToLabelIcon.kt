/*
 * Gives the small radio-signal drawable as the label icon for Wi-Fi access points and no icon for
 * any other connection type.
 */
package networkapp.presentation.device.list.mapper

import networkapp.presentation.common.model.AccessPoint

class AccessPointToLabelIcon : (AccessPoint) -> Int? {

    override fun invoke(accessPoint: AccessPoint): Int? {
        return when (accessPoint.type) {
            AccessPoint.ConnectionType.WIFI -> fr.evlevel.network.R.drawable.radio_signal_small
            else -> null
        }
    }
}
