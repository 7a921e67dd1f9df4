/*
 * Builds the localized remaining-time text from a minutes count and a seconds count. The minutes
 * part is a plural string, and it is replaced by an empty raw string when minutes is zero or less.
 * The seconds part is always a plural string, and both parts fill one time template.
 */
package networkapp.presentation.device.pairing.forceband.waiting.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

class ForceWifiBandCountDownMessageToUi : Function2<Long, Long, ParametricStringUi> {

    override fun invoke(minutes: Long, seconds: Long): ParametricStringUi {
        // Example: 2 minutes and 5 seconds give both plurals, while 0 minutes and 45 seconds give
        // an empty minutes slot and the seconds plural only.
        val minutesString = (minutes > 0).takeIf { it }?.let {
            ParametricStringUi.createPlural(
                R.plurals.force_wifi_band_waiting_remaining_minutes,
                quantity = minutes.toInt(),
                minutes.toInt(),
            )
        } ?: ParametricStringUi.createFromRawString("")

        return ParametricStringUi.create(
            R.string.force_wifi_band_waiting_remaining_time,
            minutesString,
            ParametricStringUi.createPlural(
                R.plurals.force_wifi_band_waiting_remaining_seconds,
                quantity = seconds.toInt(),
                seconds.toInt(),
            ),
        )
    }
}
