/*
 * Formats the date of the next Wi-Fi event with one of three localized patterns, chosen by whether
 * its day of year matches tomorrow's or today's.
 */
package networkapp.presentation.network.home.mapper

import android.content.Context

import fr.evlevel.network.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class NextEventDateToString(private val context: Context) : (Date) -> String {
	override fun invoke(date: Date): String {
		val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
		val eventDay = Calendar.getInstance().also {
			it.time = date
		}.get(Calendar.DAY_OF_YEAR)
		val tomorrow = Calendar.getInstance().also {
			it.add(Calendar.DAY_OF_YEAR, 1)
		}.get(Calendar.DAY_OF_YEAR)

		// Tomorrow is tested first. For example, with today on day 100, an event on day 101 uses
		// the tomorrow pattern, and an event on day 100 uses the time-only one.
		val formatterRes = when (eventDay) {
			tomorrow -> R.string.network_wifi_state_next_event_date_format_tomorrow
			today -> R.string.network_wifi_state_next_event_date_format_time_only
			else -> R.string.network_wifi_state_next_event_date_format
		}

		return SimpleDateFormat(context.getString(formatterRes)).format(date)
	}
}
