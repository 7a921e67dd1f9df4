/*
 * Chooses the signal glyph for an access point by its connection type. Wi-Fi gets a leveled icon
 * whose level comes from the signal strength, and every other type gets one fixed drawable.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.AccessPointUi

class AccessPointToSignalUi :
    Function1<AccessPoint, AccessPointUi.ConnectionUi.SignalUi> {

    private val levelMapper = AccessPointSignalStrengthToIconLevel()

    override fun invoke(accessPoint: AccessPoint): AccessPointUi.ConnectionUi.SignalUi = when (accessPoint.type) {
        AccessPoint.ConnectionType.WIFI -> AccessPointUi.ConnectionUi.SignalUi.Leveled(
            level = accessPoint.signalStrength?.let(levelMapper) ?: 0
        )
        AccessPoint.ConnectionType.FREEPLUG -> AccessPointUi.ConnectionUi.SignalUi.Simple(
            iconRes = R.drawable.ic_freeplug
        )
        AccessPoint.ConnectionType.ETHERNET -> AccessPointUi.ConnectionUi.SignalUi.Simple(
            iconRes = R.drawable.ic_outline_cable_24
        )
        // An unknown type still gets a Simple glyph, but with an empty drawable. The layout keeps
        // its shape and nothing visible is drawn.
        AccessPoint.ConnectionType.UNKNOWN -> AccessPointUi.ConnectionUi.SignalUi.Simple(
            iconRes = R.drawable.empty
        )
    }
}
