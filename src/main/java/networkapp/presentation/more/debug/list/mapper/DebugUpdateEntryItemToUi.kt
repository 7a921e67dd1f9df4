/*
 * Builds the debug-screen rows for the in-app update settings. Each DebugItem.InAppUpdate becomes
 * a DebugListItem with a localized title and description, its current value as a string and, for
 * editable rows, the strings offered as choices. Editable rows request UPDATE, while the clear row
 * requests ACTION.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import common.data.link.repository.LinkRepositoryImpl
import common.presentation.debug.model.DebugListItem

import fr.evlevel.network.R

import networkapp.presentation.more.debug.model.DebugInAppUpdateState
import networkapp.presentation.more.debug.list.model.DebugItem

/**
 * Implemented as a function type, so an instance can be passed anywhere a (DebugItem.InAppUpdate)
 * -> DebugListItem is expected.
 */
internal class DebugUpdateEntryItemToUi(private val context: Context) : (DebugItem.InAppUpdate) -> DebugListItem {

    /**
     * These mappers are created once per instance with the same context and reused on every call.
     */
    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)
    /**
     * The state row uses this mapper for both its current value and every enum entry, so the shown
     * value matches one of the offered labels exactly.
     */
    private val debugStateMapper = DebugUpdateStateToString(context)

    override fun invoke(entry: DebugItem.InAppUpdate): DebugListItem {
        // Every branch keeps entry.id as customIndex. A null value for days since last display
        // shows as an empty string. Its choices run from 0 to 19, because the range 0..<20
        // excludes 20. The clear row has an empty value and passes no choices.
        return when (entry) {
            is DebugItem.InAppUpdate.Error -> DebugListItem(
                customIndex = entry.id,
                title = LinkRepositoryImpl.str(R.string.debug_update_mode_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_update_mode_desc, context),

                value = booleanMapper(entry.value),
                values = booleanEntriesMapper(false),
                request = DebugListItem.Request.UPDATE
            )

            is DebugItem.InAppUpdate.State -> DebugListItem(
                customIndex = entry.id,
                title = LinkRepositoryImpl.str(R.string.debug_update_state_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_update_state_desc, context),

                value = debugStateMapper(entry.value),
                values = DebugInAppUpdateState.entries.map(debugStateMapper),
                request = DebugListItem.Request.UPDATE

            )

            is DebugItem.InAppUpdate.DaysSincePublication -> DebugListItem(
                customIndex = entry.id,
                title = LinkRepositoryImpl.str(R.string.debug_update_publishing_staleness_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_update_publishing_staleness_desc, context),

                value = "${entry.value}",
                values = listOf(30, 60, 119, 120, 121, 180).map { it.toString() },
                request = DebugListItem.Request.UPDATE
            )

            is DebugItem.InAppUpdate.DaysSinceLasDisplay -> DebugListItem(
                customIndex = entry.id,
                title = LinkRepositoryImpl.str(R.string.debug_update_display_staleness_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_update_display_staleness_desc, context),

                value = entry.value?.toString().orEmpty(),
                values = (0..<20).map { it.toString() },
                request = DebugListItem.Request.UPDATE
            )

            is DebugItem.InAppUpdate.Clear -> DebugListItem(
                customIndex = entry.id,
                title = LinkRepositoryImpl.str(R.string.debug_update_display_clear_title, context),
                description = LinkRepositoryImpl.str(R.string.debug_update_display_clear_desc, context),

                value = "",
                request = DebugListItem.Request.ACTION
            )
        }
    }
}
