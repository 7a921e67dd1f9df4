/*
 * Turns the repeater LED on/off flag into the presentation LED status: true gives ON and false
 * gives OFF.
 */
package networkapp.presentation.home.details.repeater.details.mapper

import networkapp.presentation.home.details.repeater.details.model.Repeater

class BooleanToLedStatusMapper : (Boolean) -> Repeater.LedStatus {
    override fun invoke(isOn: Boolean): Repeater.LedStatus {
        return if (isOn) Repeater.LedStatus.ON else Repeater.LedStatus.OFF
    }
}
