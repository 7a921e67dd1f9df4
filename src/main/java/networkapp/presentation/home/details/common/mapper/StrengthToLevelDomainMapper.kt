package networkapp.presentation.home.details.common.mapper

import networkapp.domain.common.model.AccessPoint
import networkapp.presentation.home.details.common.model.NetworkConnection.Network.Wifi.Strength

object StrengthToLevelDomainMapper : (AccessPoint.SignalStrength?) -> Strength {
    /**
     * Five levels fold into three: VERY_LOW and LOW are WEAK, MEDIUM and HIGH are GOOD. Null gives
     * DISCONNECTED.
     */
    override fun invoke(strength: AccessPoint.SignalStrength?) = when (strength) {
        AccessPoint.SignalStrength.VERY_LOW, AccessPoint.SignalStrength.LOW -> Strength.WEAK
        AccessPoint.SignalStrength.HIGH, AccessPoint.SignalStrength.MEDIUM -> Strength.GOOD
        AccessPoint.SignalStrength.VERY_HIGH -> Strength.GREAT
        else -> Strength.DISCONNECTED
    }
}
