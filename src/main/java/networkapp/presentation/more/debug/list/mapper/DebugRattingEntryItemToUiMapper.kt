/*
 * Maps rating debug entries to list rows. The display count becomes an update row with picker
 * entries, the display date becomes an action row showing a formatted date, and reset becomes an
 * action row with no value.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R as common_res
import java.text.SimpleDateFormat
import java.util.Locale
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugRattingEntryItemToUiMapper(
    private val context: Context
) : Function1<DebugItem.Rating, DebugListItem> {
    /**
     * The count row offers the texts "0" through "10", eleven entries, with the current count as
     * its value.
     */
    override fun invoke(entry: DebugItem.Rating) = when (entry) {
        is DebugItem.Rating.DisplayCount -> DebugListItem(
            customIndex = entry.id,
            title = common_res.string.debug_rating_display_count_title.resourceString(context),
            description = common_res.string.debug_rating_display_count_desc.resourceString(context),
            value = entry.value.toString(),
            values = List(11) { it.toString() },
            request = DebugListItem.Request.UPDATE,
        )
        is DebugItem.Rating.DisplayDate -> {
            // A stored time in milliseconds is formatted as day/month/year using the device's
            // default locale and time zone. A null time shows an empty value.
            val date = when(val timeMs = entry.value) {
                null -> ""
                else -> SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(timeMs)
            }

            // The date row is an action, so it gets no values list even though it shows a value.
            DebugListItem(
                customIndex = entry.id,
                title = common_res.string.debug_rating_display_date_title.resourceString(context),
                description = common_res.string.debug_rating_display_date_desc.resourceString(context),
                value = date,
                request = DebugListItem.Request.ACTION,
            )
        }
        is DebugItem.Rating.Reset -> DebugListItem(
            customIndex = entry.id,
            title = common_res.string.debug_rating_display_clear_title.resourceString(context),
            description = common_res.string.debug_rating_display_clear_desc.resourceString(context),
            value = "",
            request = DebugListItem.Request.ACTION,
        )
    }
}
