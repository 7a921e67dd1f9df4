/*
 * Turns an application debug item into a list row. The last app version and last changelog rows
 * are ACTION rows showing the stored text, or an empty string when absent. The home display count
 * row is an UPDATE row offering fixed numeric choices.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem

class DebugAppEntryItemToUi(private val context: Context) : (DebugItem.Application) -> DebugListItem {

    /**
     * The home display count choices are 0, 1 and 2 plus the current count, with duplicates
     * removed by distinct. For example, a count of 1 gives [0, 1, 2], and a count of 5 gives [0,
     * 1, 2, 5].
     */
    override fun invoke(entry: DebugItem.Application): DebugListItem = when (entry) {
        is DebugItem.Application.LastAppVersion -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_app_last_version_title),
            description = context.getString(R.string.debug_app_last_version_desc),
            value = entry.value.orEmpty(),
            request = DebugListItem.Request.ACTION
        )
        is DebugItem.Application.LastChangelogDisplayed -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_app_last_changelog_title),
            description = context.getString(R.string.debug_app_last_changelog_desc),
            value = entry.value.orEmpty(),
            request = DebugListItem.Request.ACTION
        )
        is DebugItem.Application.HomeDisplayCount -> DebugListItem(
            customIndex = entry.id,
            title = context.getString(R.string.debug_app_home_display_count_title),
            description = context.getString(R.string.debug_app_home_display_count_description),
            value = entry.value.toString(),
            values = (0 until 3).map { it.toString() }.plus(entry.value.toString()).distinct(),
            request = DebugListItem.Request.UPDATE
        )
    }
}
