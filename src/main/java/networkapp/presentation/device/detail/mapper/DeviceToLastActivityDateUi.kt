/*
 * Formats a device's last activity date as text, using the hour format resource when the date is
 * today and the date format resource otherwise.
 */
package networkapp.presentation.device.detail.mapper

import android.content.Context
import android.text.format.DateUtils
import fr.evlevel.network.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Mapper to string which represents device last activity date
 */
class DeviceToLastActivityDateUi(private val context: Context) : (Date) -> String {
    override fun invoke(deviceDate: Date): String {
        val formatString =
            if (DateUtils.isToday(deviceDate.time)) R.string.device_connectivity_hour_format
            else R.string.device_connectivity_date_format

        // The pattern comes from a string resource and is applied in the device's default locale,
        // with a new formatter built on each call.
        return SimpleDateFormat(context.getString(formatString), Locale.getDefault())
            .format(deviceDate)
    }
}
