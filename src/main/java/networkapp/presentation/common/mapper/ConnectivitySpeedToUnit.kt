/*
 * Chooses the string resource for a speed's unit from its unit factor, for use as a suffix after
 * the value. UNIT maps to the plain byte unit string.
 */
package networkapp.presentation.common.mapper

import fr.evlevel.network.R
import networkapp.presentation.common.model.ConnectivitySpeed

class ConnectivitySpeedToUnit : (ConnectivitySpeed) -> Int {
    override fun invoke(connectivitySpeed: ConnectivitySpeed) = when (connectivitySpeed.unitFactor) {
        ConnectivitySpeed.UnitFactor.GIGA -> R.string.speed_giga_unit
        ConnectivitySpeed.UnitFactor.MEGA -> R.string.speed_mega_unit
        ConnectivitySpeed.UnitFactor.KILO -> R.string.speed_kilo_unit
        ConnectivitySpeed.UnitFactor.UNIT -> R.string.speed_byte_unit
    }
}
