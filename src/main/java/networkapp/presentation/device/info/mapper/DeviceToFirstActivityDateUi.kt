/*
 * Turns an optional date into localized text for the first-activity field.
 */
package networkapp.presentation.device.info.mapper

import android.content.Context
import android.text.format.DateUtils

import androidx.annotation.StringRes

import fr.evlevel.network.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DeviceToFirstActivityDateUi(val context: Context) : (Date?) -> String {
    /**
     * A null date skips formatting and returns the unknown-activity string.
     */
    override fun invoke(domain: Date?): String =
        domain?.let {
            // A date on today's calendar day uses the today pattern, and any other date uses the
            // date pattern.
            @StringRes
            val resId = if (DateUtils.isToday(it.time)) R.string.device_connectivity_today_format else R.string.device_connectivity_date_format
            // The pattern is read from resources and applied with the default locale on each call.
            SimpleDateFormat(context.getString(resId), Locale.getDefault()).format(it)
        } ?: context.getString(R.string.device_detail_first_activity_unknown)
}
