/*
 * Formats an epoch-millisecond timestamp as a date label, using a pattern read from string
 * resources and the French locale.
 */
package networkapp.presentation.home.common.mapper

import android.content.Context
import fr.evlevel.network.R
import java.text.SimpleDateFormat
import java.util.Locale

class LongToDateLabel(private val context: Context) : (Long?) -> String {
    private val placeHolder = "-"

    override fun invoke(timeMillis: Long?): String {
        // Null, zero and negative times all show the dash, so an unset time of 0 is never
        // formatted.
        return if (timeMillis == null || timeMillis <= 0) placeHolder else {
            SimpleDateFormat(
                context.getString(R.string.equipment_uptime),
                Locale.FRENCH
            ).format(timeMillis)
        }
    }
}
