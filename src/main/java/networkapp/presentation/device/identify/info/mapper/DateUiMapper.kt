/*
 * Formats a date for display by choosing one of three pattern strings from resources (today,
 * yesterday or a general date). It then applies that pattern with SimpleDateFormat in the default
 * locale.
 */
package networkapp.presentation.device.identify.info.mapper

import android.content.Context
import android.text.format.DateUtils

import androidx.annotation.StringRes

import fr.evlevel.network.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class DateUiMapper(private val context: Context) : (Date) -> String {

    override fun invoke(date: Date): String {
        // The wording for today and yesterday lives inside each resource pattern, so the only
        // choice made here is which pattern to use.
        @StringRes val stringResId = when {
            DateUtils.isToday(date.time) -> R.string.device_identification_date_format_today
            // A date one day later falling on today means the date was yesterday
            DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> R.string.device_identification_date_format_yesterday
            else -> R.string.device_identification_date_format
        }

        // A new formatter is built on every call. The resource text must be a valid
        // SimpleDateFormat pattern, or the constructor throws IllegalArgumentException.
        return SimpleDateFormat(context.getString(stringResId), Locale.getDefault()).format(date)
    }
}
