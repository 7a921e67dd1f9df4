/*
 * Derives a setup signal strength from the first backhaul in the list. Its BACKHAUL-type RSSI
 * reading is bucketed into a quality, then paired with the link status to pick the result.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.mapper

import networkapp.domain.equipment.model.Repeater
import networkapp.presentation.home.equipment.setup.repeater.status.strength.model.SetupRepeaterSignalStrength

class WifiCoverageToSignalStrength : (List<Repeater.Backhaul>) -> SetupRepeaterSignalStrength {
    override fun invoke(backhaulList: List<Repeater.Backhaul>): SetupRepeaterSignalStrength {
        // No backhaul yet: treated as excellent
        val backhaul: Repeater.Backhaul? = backhaulList.firstOrNull() ?: return SetupRepeaterSignalStrength.Excellent
        val status = backhaul?.status
        // Readings of other types are ignored; if none has type BACKHAUL, the value is null and
        // the result is None.
        val rssi = backhaul?.rssi?.firstOrNull { it.type == Repeater.RssiType.BACKHAUL }
        val rssiValue: Int? = rssi?.value

        // Buckets: -100..-60 gives POOR, -59..-50 gives OK and -49..0 gives GOOD, while values
        // below -100 or above 0 give null. For example, -55 gives OK, which with status UP yields
        // Good.
        val rssiQuality: Repeater.Quality? = when (rssiValue) {
            null -> null
            in -100..-60 -> Repeater.Quality.POOR
            in -59..-50 -> Repeater.Quality.OK
            in -49..0 -> Repeater.Quality.GOOD
            else -> null
        }

        // Only UP with POOR, OK or GOOD maps to a level; any other status or missing
        // reading yields None.
        return when (status to rssiQuality) {
            (Repeater.BackhaulStatus.UP to Repeater.Quality.POOR) -> SetupRepeaterSignalStrength.Bad
            (Repeater.BackhaulStatus.UP to Repeater.Quality.OK) -> SetupRepeaterSignalStrength.Good
            (Repeater.BackhaulStatus.UP to Repeater.Quality.GOOD) -> SetupRepeaterSignalStrength.Excellent
            else -> SetupRepeaterSignalStrength.None
        }
    }
}
