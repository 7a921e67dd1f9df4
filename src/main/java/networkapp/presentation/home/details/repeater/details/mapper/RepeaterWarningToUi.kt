/*
 * Maps a repeater's warnings to an optional info button. Only TooClose produces one, with the
 * too-close text and the error icon, and any other list, including an empty one, yields null.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import fr.evlevel.network.R
import networkapp.presentation.home.details.common.model.EquipmentHeaderDetailsUi
import networkapp.presentation.home.details.repeater.details.model.Repeater

class RepeaterWarningToUi : (List<Repeater.Warning>) -> EquipmentHeaderDetailsUi.ActionButton? {
    override fun invoke(warnings: List<Repeater.Warning>): EquipmentHeaderDetailsUi.ActionButton? = when {
        // Only the presence of TooClose matters, so duplicates and order don't change the result,
        // and the last field is always true.
        Repeater.Warning.TooClose in warnings -> EquipmentHeaderDetailsUi.ActionButton(
            R.string.equipment_repeater_too_close,
            R.drawable.ic_error,
            "Repeater-too-close",
            true
        )
        else -> null
    }
}
