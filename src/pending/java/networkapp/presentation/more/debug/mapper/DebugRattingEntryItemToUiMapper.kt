package networkapp.presentation.more.debug.mapper

import android.content.Context
import com.google.android.gms.measurement.internal.zzcm
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import java.text.SimpleDateFormat
import java.util.Locale
import networkapp.presentation.more.debug.model.DebugItem

/**
 * Builds rows for rating debug entries. The count is picked from a list, the date only runs an
 * action, and Reset is destructive.
 */
class DebugRattingEntryItemToUiMapper(
    private val context: Context,
) : (DebugItem.Rating) -> DebugListItem {

    override fun invoke(entry: DebugItem.Rating): DebugListItem = when(entry) {
        is DebugItem.Rating.DisplayCount -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_rating_display_count_title, context),
            description = zzcm.`_access$str`(R.string.debug_rating_display_count_desc, context),
            defaultItem = entry.value.toString(),
            entries = (0 .. 10).map { "${it}" },
            isDestructive = false,
            request = DebugListItem.Request.UPDATE,
        )

        is DebugItem.Rating.DisplayDate -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_rating_display_date_title, context),
            description = zzcm.`_access$str`(R.string.debug_rating_display_date_desc, context),
            defaultItem = entry.value?.let { value ->
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(value)
            } ?: "",
            entries = null,
            isDestructive = false,
            request = DebugListItem.Request.ACTION,
        )

        is DebugItem.Rating.Reset -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_rating_display_clear_title, context),
            description = zzcm.`_access$str`(R.string.debug_rating_display_clear_desc, context),
            defaultItem = "",
            entries = null,
            isDestructive = true,
            request = DebugListItem.Request.ACTION,
        )
    }
}
