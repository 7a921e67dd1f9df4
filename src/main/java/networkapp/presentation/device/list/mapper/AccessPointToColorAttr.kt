/*
 * Maps an access point's signal strength to a theme color attribute, going from the error color at
 * position 0 through warning and ok to a dimmed color at position 5.
 */
package networkapp.presentation.device.list.mapper

import networkapp.presentation.common.model.AccessPoint

class AccessPointToColorAttr : (AccessPoint) -> Int {
    override fun invoke(accessPoint: AccessPoint): Int {
        // Signal strengths are matched by their declaration order
        return when (accessPoint.signalStrength?.ordinal) {
            0 -> fr.evlevel.network.R.attr.colorError
            1, 2 -> fr.evlevel.network.R.attr.colorWarning
            3, 4 -> fr.evlevel.network.R.attr.colorOk
            5 -> fr.evlevel.network.R.attr.colorOnSurfaceDimmed
            // An unknown strength gets the same ok color as positions 3 and 4.
            null -> fr.evlevel.network.R.attr.colorOk
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
