/*
 * Converts a domain device type into the box authorization type; only REPEATER has a match, and
 * every other type throws UnsupportedOperationException.
 */
package networkapp.data.wdo.mapper

import fr.evlevel.android.fbxosapi.api.requestdata.WdoAuthorizationData
import networkapp.domain.setup.model.SetupDeviceType

class SetupDeviceTypeToWdoMapper : (SetupDeviceType) -> WdoAuthorizationData.Type {
    override fun invoke(type: SetupDeviceType): WdoAuthorizationData.Type =
        when (type) {
            SetupDeviceType.REPEATER -> WdoAuthorizationData.Type.wmr
            else -> throw UnsupportedOperationException()
        }
}
