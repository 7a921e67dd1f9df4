/*
 * Turns an equipment status into a theme color attribute and, through the companion, sorts a list
 * of repeaters by how they connect back. The instance and companion invoke operators work on their
 * own and share no state.
 */
package networkapp.presentation.home.common.mapper

import fr.evlevel.network.R
import kotlin.NoWhenBranchMatchedException
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterBackhaulType
import networkapp.presentation.common.model.EquipmentStatus
import networkapp.presentation.home.details.common.model.NetworkConnection
import networkapp.presentation.home.details.repeater.details.model.Repeater

class RepeatersToBackhaulType : (EquipmentStatus) -> Int {
    // Maps an equipment status (by declaration order) to its theme color attribute
    override fun invoke(status: EquipmentStatus) = when (status.ordinal) {
        // The branches depend on the order in which the enum is declared, so reordering or
        // inserting EquipmentStatus constants silently changes the colors, and an ordinal above 7
        // throws.
        0, 1, 4 -> R.attr.colorError
        2 -> R.attr.colorWarning
        3 -> R.attr.colorEmphasis
        5, 6 -> R.attr.colorOk
        7 -> R.attr.colorOnBackgroundDimmed
        else -> throw NoWhenBranchMatchedException()
    }

    companion object {
        // An empty list is reported as mixed
        @JvmStatic
        operator fun invoke(repeaters: List<Repeater>) = when {
            // A list is ETHERNET or WIFI only when every repeater uses that link, so one Ethernet
            // repeater plus one Wifi repeater falls through to MIXED.
            repeaters.isNotEmpty() && repeaters.all { it.connection is NetworkConnection.Network.Ethernet } -> AnalyticsRepeaterBackhaulType.ETHERNET
            repeaters.isNotEmpty() && repeaters.all { it.connection is NetworkConnection.Network.Wifi } -> AnalyticsRepeaterBackhaulType.WIFI
            else -> AnalyticsRepeaterBackhaulType.MIXED
        }
    }
}
