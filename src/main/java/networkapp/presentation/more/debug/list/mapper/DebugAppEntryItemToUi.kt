/*
 * Turns an application debug entry into a list row that carries the ACTION request. The last app
 * version and last changelog entries show their stored value. The clear-tooltips entry has no
 * value to show.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import common.presentation.debug.model.DebugListItem

import fr.evlevel.network.R

import networkapp.presentation.more.debug.list.model.DebugItem

class DebugAppEntryItemToUi(
    private val context: Context,
) : (DebugItem.Application) -> DebugListItem {
    /**
     * A null value becomes an empty string, and ClearTooltips always shows one. No values list is
     * passed here, unlike the analytics rows.
     */
    override fun invoke(entry: DebugItem.Application) = when (entry) {
        is DebugItem.Application.LastAppVersion ->
            DebugListItem(
                customIndex = entry.id,
                title = context.str(R.string.debug_app_last_version_title),
                description = context.str(R.string.debug_app_last_version_desc),
                value = entry.value ?: "",
                request = DebugListItem.Request.ACTION,
            )

        is DebugItem.Application.LastChangelogDisplayed ->
            DebugListItem(
                customIndex = entry.id,
                title = context.str(R.string.debug_app_last_changelog_title),
                description = context.str(R.string.debug_app_last_changelog_desc),
                value = entry.value ?: "",
                request = DebugListItem.Request.ACTION,
            )

        is DebugItem.Application.ClearTooltips ->
            DebugListItem(
                customIndex = entry.id,
                title = context.str(R.string.debug_app_clear_tooltips_title),
                description = context.str(R.string.debug_app_clear_tooltips_desc),
                value = "",
                request = DebugListItem.Request.ACTION,
            )
    }
}
