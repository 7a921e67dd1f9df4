/*
 * Builds section header items for the connection log. The four named time ranges use fixed string
 * resources, and Other shows its date formatted with a month pattern read from resources. The
 * header's margin dimension depends on the index passed in, so the first section can be spaced
 * differently from the rest.
 */
package networkapp.presentation.home.connection.log.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import java.text.SimpleDateFormat
import java.util.Locale
import networkapp.presentation.home.connection.log.model.ConnectionLogTimeRange
import networkapp.presentation.home.connection.log.model.SectionHeaderItem

class TimeRangeToItem(context: Context) : (ConnectionLogTimeRange, Int) -> SectionHeaderItem {

    /**
     * Created once per instance from the context's pattern string and the default locale at
     * construction, so a later locale change is not picked up by this object.
     */
    val monthFormatter: SimpleDateFormat = SimpleDateFormat(
        context.getString(
            R.string.connection_log_section_month_format
        ),
        Locale.getDefault()
    )

    override operator fun invoke(
        time: ConnectionLogTimeRange,
        index: Int
    ): SectionHeaderItem {
        val string = when (time) {
            ConnectionLogTimeRange.ThisMonth -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_section_month),
                emptyList(),
                false
            )
            ConnectionLogTimeRange.ThisWeek -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_section_week),
                emptyList(),
                false
            )
            ConnectionLogTimeRange.Today -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_section_today),
                emptyList(),
                false
            )
            ConnectionLogTimeRange.Yesterday -> ParametricStringUi(
                ParametricStringUi.StringResource(R.string.connection_log_section_yesterday),
                emptyList(),
                false
            )
            is ConnectionLogTimeRange.Other -> ParametricStringUi(
                ParametricStringUi.RawString(
                    monthFormatter.format(time.date).replaceFirstChar { caps -> caps.uppercaseChar() }
                ),
                emptyList(),
                false
            )
        }

        // Only index 0 takes the first margin; every other index, negative ones included, takes
        // the other margin.
        val dimen = if (index == 0) R.dimen.connection_log_section_header_margin_first else R.dimen.connection_log_section_header_margin_other
        return SectionHeaderItem(dimen, string)
    }
}
