/*
 * Builds the signal part of a device row from its access point: a label icon for Wi-Fi plus a
 * strength icon level from the shared signal mapper.
 */
package networkapp.presentation.device.list.mapper

import networkapp.presentation.common.mapper.AccessPointSignalStrengthToIconLevel
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.device.common.model.DeviceSignalUi

class AccessPointToSignalUi : (AccessPoint?) -> DeviceSignalUi? {
    val signalMapper = AccessPointSignalStrengthToIconLevel()

    override fun invoke(accessPoint: AccessPoint?): DeviceSignalUi? {
        // No access point means no signal UI at all, not an empty one.
        if (accessPoint == null) return null

        val labelIconId = when (accessPoint.type) {
            AccessPoint.ConnectionType.WIFI -> fr.evlevel.network.R.drawable.radio_signal_small
            else -> null
        }

        var signalStrengthResId: Int? = null
        // Stays null when strength is unknown, so a Wi-Fi point still yields its label icon with a
        // null level.
        accessPoint.signalStrength?.let { strength ->
            signalStrengthResId = signalMapper(strength)
        }

        return DeviceSignalUi(
            labelIconId,
            signalStrengthResId
        )
    }
}
