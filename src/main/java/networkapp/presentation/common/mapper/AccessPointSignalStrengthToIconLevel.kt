package networkapp.presentation.common.mapper

import networkapp.presentation.common.model.AccessPoint

/**
 * The level of the radio_signal level-list: 1 (very low) to 5 (very high), 0 when unknown.
 */
class AccessPointSignalStrengthToIconLevel : (AccessPoint.SignalStrength) -> Int {
    override fun invoke(signalStrength: AccessPoint.SignalStrength) = when (signalStrength) {
        AccessPoint.SignalStrength.VERY_LOW -> 1
        AccessPoint.SignalStrength.LOW -> 2
        AccessPoint.SignalStrength.MEDIUM -> 3
        AccessPoint.SignalStrength.HIGH -> 4
        AccessPoint.SignalStrength.VERY_HIGH -> 5
        AccessPoint.SignalStrength.UNKNOWN -> 0
    }
}
