/*
 * Maps each EquipmentStatus to one of five theme colour attributes: ok, error, emphasis, warning
 * or a dimmed on-background colour.
 */
package networkapp.presentation.home.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.EquipmentStatus

object EquipmentStatusToColorMapper : (EquipmentStatus) -> Int {
    override fun invoke(status: EquipmentStatus): Int = when (status) {
        EquipmentStatus.CONNECTED -> R.attr.colorOk
        EquipmentStatus.CONNECTED_SILENTLY -> R.attr.colorOk
        // A weak connection gets the same error colour as no internet and disconnected.
        EquipmentStatus.CONNECTION_WEAK -> R.attr.colorError
        EquipmentStatus.UPDATING -> R.attr.colorEmphasis
        // REBOOTING and PAUSED share the warning colour, while UPDATING alone gets emphasis.
        EquipmentStatus.REBOOTING -> R.attr.colorWarning
        EquipmentStatus.INTERNET_DOWN -> R.attr.colorError
        EquipmentStatus.DISCONNECTED -> R.attr.colorError
        EquipmentStatus.PAUSED -> R.attr.colorWarning
        // UNKNOWN falls back to the dimmed colour rather than an alert colour.
        EquipmentStatus.UNKNOWN -> R.attr.colorOnBackgroundDimmed
    }
}
