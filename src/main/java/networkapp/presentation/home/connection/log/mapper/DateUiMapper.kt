/*
 * Renders a presentation connection date as a parametrised string resource. A Period gives an
 * interval string with two parameters, start and end, each formatted with a pattern chosen by its
 * time range. A Since gives a since string with one such formatted date.
 */
package networkapp.presentation.home.connection.log.mapper

import android.content.Context
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource
import fr.evlevel.network.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import networkapp.presentation.home.connection.log.model.ConnectionLog
import networkapp.presentation.home.connection.log.model.ConnectionLog.ConnectionDate.EventDate.TimeRange

class DateUiMapper(val context: Context) : (ConnectionLog.ConnectionDate) -> ParametricStringUi {

    /**
     * A new SimpleDateFormat is created on each call from the resource pattern, using the default
     * locale.
     */
    private fun formatDate(date: Date, @StringRes pattern: Int): String =
        SimpleDateFormat(context.getString(pattern), Locale.getDefault()).format(date)

    /**
     * A date that is not a Period is treated as Since through a cast. The start is formatted with
     * the from-pattern family.
     */
    override fun invoke(date: ConnectionLog.ConnectionDate): ParametricStringUi = if (date is ConnectionLog.ConnectionDate.Period) (date.start
        .let {
            when (it.range) {
                TimeRange.TODAY -> R.string.connection_log_date_format_from_today

                TimeRange.YESTERDAY -> R.string.connection_log_date_format_from_yesterday

                TimeRange.THIS_WEEK -> R.string.connection_log_date_format_from_weekday

                TimeRange.OTHER -> R.string.connection_log_date_format_from_day
            }
        }
        .let { formatDate(date.start.date, it) }).let { from ->
        val to = date.end
            .let {
                // The end uses the separate to-pattern family, so a start and an end in the same
                // range can be worded differently.
                when (it.range) {
                    TimeRange.TODAY -> R.string.connection_log_date_format_to_today

                    TimeRange.YESTERDAY -> R.string.connection_log_date_format_to_yesterday

                    TimeRange.THIS_WEEK -> R.string.connection_log_date_format_to_weekday

                    TimeRange.OTHER -> R.string.connection_log_date_format_to_day
                }
            }.let {
                formatDate(date.end.date, it)
            }

        // formattedText is false here; from and to fill the interval resource's parameters in that
        // order.
        ParametricStringUi(
            stringRes = StringResource(R.string.connection_log_date_interval),
            parameters = listOf(from, to),
            formattedText = false
        )
    } else ((date as ConnectionLog.ConnectionDate.Since)
        .since
        .let {
            // A since date uses a third pattern family, chosen on the same four ranges as the
            // period patterns.
            when (it.range) {
                TimeRange.TODAY -> R.string.connection_log_date_format_since_today

                TimeRange.YESTERDAY -> R.string.connection_log_date_format_since_yesterday

                TimeRange.THIS_WEEK -> R.string.connection_log_date_format_since_weekday

                TimeRange.OTHER -> R.string.connection_log_date_format_since_day
            }
        }
        .let { formatDate(date.since.date, it) })
        .let {
            ParametricStringUi(
                stringRes = StringResource(R.string.connection_log_date_since),
                parameters = listOf(it),
                formattedText = false
            )
        }
}
