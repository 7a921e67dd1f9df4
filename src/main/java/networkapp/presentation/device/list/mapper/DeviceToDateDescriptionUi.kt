/*
 * Formats a date with a pattern read from string resources, one pattern for today and another for
 * any other day, in the default locale.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context
import android.text.format.DateUtils
import fr.evlevel.network.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DeviceToDateDescriptionUi(private val context: Context) : Function1<Date, String?> {
    /**
     * A new SimpleDateFormat is built on every call because the pattern depends on the date.
     */
    override operator fun invoke(date: Date): String = SimpleDateFormat(
        if (DateUtils.isToday(date.time)) {
            R.string.device_list_desc_first_connection_today_format
        } else {
            R.string.device_list_desc_first_connection_date_format
        }.let(context::getString),
        Locale.getDefault()
    ).format(date)
}
