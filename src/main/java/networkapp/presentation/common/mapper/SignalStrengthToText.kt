package networkapp.presentation.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.AccessPoint.SignalStrength.HIGH
import networkapp.presentation.common.model.AccessPoint.SignalStrength.LOW
import networkapp.presentation.common.model.AccessPoint.SignalStrength.MEDIUM
import networkapp.presentation.common.model.AccessPoint.SignalStrength.VERY_HIGH
import networkapp.presentation.common.model.AccessPoint.SignalStrength.UNKNOWN
import networkapp.presentation.common.model.AccessPoint.SignalStrength.VERY_LOW

class SignalStrengthToText : (AccessPoint.SignalStrength) -> Int {

    /**
     * This when is exhaustive, so adding a SignalStrength value breaks compilation here. HIGH and
     * VERY_HIGH share one label, as do MEDIUM and LOW.
     */
    override fun invoke(signal: AccessPoint.SignalStrength) = when (signal) {
        HIGH, VERY_HIGH -> R.string.device_details_signal_excellent
        MEDIUM, LOW -> R.string.device_details_signal_medium
        VERY_LOW -> R.string.device_details_signal_low
        // An unknown signal still gets text, unlike an unknown band.
        UNKNOWN -> R.string.device_details_signal_unknown
    }
}
