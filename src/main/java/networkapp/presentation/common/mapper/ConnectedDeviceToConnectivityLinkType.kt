/*
 * Picks the link style for an access point. Only Wi-Fi gives WIRELESS; any other type, or a null
 * access point, gives SIMPLE.
 */
package networkapp.presentation.common.mapper

import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.AccessPointUi

class ConnectedDeviceToConnectivityLinkType : (AccessPoint?) -> AccessPointUi.Type {
    override fun invoke(accessPoint: AccessPoint?) = when (accessPoint?.type) {
        AccessPoint.ConnectionType.WIFI -> AccessPointUi.Type.WIRELESS
        else -> AccessPointUi.Type.SIMPLE
    }
}
