/*
 * Builds debug list rows for the rating models. DisplayCount is an update row with a list of
 * counts, DisplayDate shows its stored timestamp as a date on an action row, and Reset is a plain
 * action row.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import java.text.SimpleDateFormat
import java.util.Locale
import networkapp.presentation.more.debug.model.DebugItem

/**
 * Unlike the other entry mappers it keeps no boolean helpers, since none of its rows are boolean.
 */
class DebugRattingEntryItemToUiMapper(
    private val context: Context,
) : (DebugItem.Rating) -> DebugListItem {

    /**
     * DisplayCount offers the eleven strings "0" to "10". DisplayDate formats its Long as epoch
     * milliseconds with the dd/MM/yyyy pattern in the default locale, so 0 shows as 01/01/1970 in
     * a UTC time zone, and a null date shows as an empty value.
     */
    override fun invoke(entry: DebugItem.Rating): DebugListItem = when(entry) {
        is DebugItem.Rating.DisplayCount -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_rating_display_count_title),
            description = context.getString(R.string.debug_rating_display_count_desc),
            value = entry.value.toString(),
            values = (0 .. 10).map { "${it}" },
            request = DebugListItem.Request.UPDATE,
        )

        is DebugItem.Rating.DisplayDate -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_rating_display_date_title),
            description = context.getString(R.string.debug_rating_display_date_desc),
            value = entry.value?.let { value ->
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(value)
            } ?: "",
            request = DebugListItem.Request.ACTION,
        )

        is DebugItem.Rating.Reset -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_rating_display_clear_title),
            description = context.getString(R.string.debug_rating_display_clear_desc),
            value = "",
            request = DebugListItem.Request.ACTION,
        )
    }
}
