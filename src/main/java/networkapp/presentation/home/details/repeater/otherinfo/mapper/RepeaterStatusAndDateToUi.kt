/*
 * Turns a repeater status and a timestamp in milliseconds into a pair: a string resource id for
 * the row label and the text to show as its value.
 */
package networkapp.presentation.home.details.repeater.otherinfo.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.details.repeater.details.model.Repeater
import java.text.SimpleDateFormat
import java.util.Locale

class RepeaterStatusAndDateToUi(private val context: Context) : (Repeater.Status, Long?) -> Pair<Int, String> {

    override fun invoke(status: Repeater.Status, connectedDateInMs: Long?): Pair<Int, String> {
        val isConnected = status is Repeater.Status.Connected
        val statusTextRes =
            if (isConnected) R.string.equipment_up_duration
            else R.string.equipment_disconnected_since

        // A null, zero or negative timestamp gives "-". Any other value is formatted with the
        // pattern from R.string.equipment_uptime in the French locale, whichever label was chosen.
        val timeOnText = with(connectedDateInMs?.takeIf { it > 0L }) {
            if (this != null) {
                val tz = SimpleDateFormat(context.getString(R.string.equipment_uptime), Locale.FRENCH)
                tz.format(this)
            } else null
        } ?: "-"

        return statusTextRes to timeOnText
    }
}
