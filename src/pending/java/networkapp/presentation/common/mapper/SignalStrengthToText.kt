package networkapp.presentation.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.AccessPoint.SignalStrength.BAD
import networkapp.presentation.common.model.AccessPoint.SignalStrength.GOOD
import networkapp.presentation.common.model.AccessPoint.SignalStrength.MEDIUM
import networkapp.presentation.common.model.AccessPoint.SignalStrength.NORMAL
import networkapp.presentation.common.model.AccessPoint.SignalStrength.UNKNOWN
import networkapp.presentation.common.model.AccessPoint.SignalStrength.VERY_GOOD

class SignalStrengthToText : (AccessPoint.SignalStrength) -> Int {

    /**
     * This when is exhaustive, so adding a SignalStrength value breaks compilation here. GOOD and
     * VERY_GOOD share one label, as do MEDIUM and NORMAL.
     */
    override fun invoke(signal: AccessPoint.SignalStrength) = when (signal) {
        GOOD, VERY_GOOD -> R.string.device_details_signal_excellent
        MEDIUM, NORMAL -> R.string.device_details_signal_medium
        BAD -> R.string.device_details_signal_low
        // An unknown signal still gets text, unlike an unknown band.
        UNKNOWN -> R.string.device_details_signal_unknown
    }
}
