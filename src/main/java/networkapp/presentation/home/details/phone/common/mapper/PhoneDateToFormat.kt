/*
 * Formats a call or message date with a string-resource pattern picked by how recent the date is,
 * in the default locale.
 */
package networkapp.presentation.home.details.phone.common.mapper

import android.content.Context
import android.text.format.DateUtils
import fr.evlevel.network.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class PhoneDateToFormat(
	private val context: Context
) : (Date) -> String {

	override fun invoke(date: Date): String {
		val eventDate = date.time
		val dateFormatResId = when {
			DateUtils.isToday(eventDate) -> R.string.phone_logs_event_format_today
			// Shifting the event forward by one or two days and testing isToday detects calendar
			// yesterday and the day before. For example, 23:00 yesterday plus one day is 23:00
			// today, which selects the yesterday pattern.
			DateUtils.isToday(eventDate + DateUtils.DAY_IN_MILLIS) -> R.string.phone_logs_event_format_yesterday
			DateUtils.isToday(eventDate + 2 * DateUtils.DAY_IN_MILLIS) -> R.string.phone_logs_event_format_before_yesterday
			// Anything newer than exactly 7 × 24 hours before now gets the weekday pattern. Older
			// dates, and future ones not caught above, use the other pattern.
			eventDate > Calendar.getInstance().timeInMillis - 7 * DateUtils.DAY_IN_MILLIS -> R.string.phone_logs_event_format_day
			else -> R.string.phone_logs_event_format_other
		}
		return SimpleDateFormat(context.getString(dateFormatResId), Locale.getDefault()).format(date)
	}
}
