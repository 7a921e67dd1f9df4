/*
 * Picks the colour for signal-quality text from the access point's signal strength. It returns a
 * theme attribute id, not a colour value, so the caller has to resolve it against the current
 * theme.
 */
package networkapp.presentation.common.mapper

import androidx.annotation.AttrRes
import fr.evlevel.network.R
import networkapp.presentation.common.model.AccessPoint
import networkapp.presentation.common.model.AccessPoint.SignalStrength.HIGH
import networkapp.presentation.common.model.AccessPoint.SignalStrength.LOW
import networkapp.presentation.common.model.AccessPoint.SignalStrength.MEDIUM
import networkapp.presentation.common.model.AccessPoint.SignalStrength.UNKNOWN
import networkapp.presentation.common.model.AccessPoint.SignalStrength.VERY_HIGH
import networkapp.presentation.common.model.AccessPoint.SignalStrength.VERY_LOW

class AccessPointToQualityTextColor : Function1<AccessPoint, Int> {

    @AttrRes
    override fun invoke(accessPoint: AccessPoint) = when (accessPoint.signalStrength) {
        VERY_LOW -> R.attr.colorError
        LOW, MEDIUM -> R.attr.colorWarning
        // A null strength gets the same ok colour as a strong signal, while UNKNOWN gets the
        // dimmed colour. Null and UNKNOWN are deliberately different cases.
        HIGH, VERY_HIGH, null -> R.attr.colorOk
        UNKNOWN -> R.attr.colorOnSurfaceDimmed
    }
}
