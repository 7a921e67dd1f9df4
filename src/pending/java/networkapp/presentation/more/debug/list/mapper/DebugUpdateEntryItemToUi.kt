package networkapp.presentation.more.debug.list.mapper

import android.content.Context

import common.data.link.repository.LinkRepositoryImpl
import common.presentation.debug.model.DebugListItem

import fr.evlevel.network.R

import networkapp.presentation.more.debug.list.model.DebugInAppUpdateState
import networkapp.presentation.more.debug.list.model.DebugItem

/**
 * Turns each in-app update debug entry into a list row. Every branch except Clear offers a list of
 * choices in contents and requests UPDATE. Clear is an ACTION row with empty content.
 */
internal class DebugUpdateEntryItemToUi(private val context: Context) : (DebugItem.InAppUpdate) -> DebugListItem {

    private val booleanMapper = BooleanToStringMapper(context)
    /**
     * The Error row always gets the choices from booleanEntriesMapper(false), so its choice list
     * never depends on entry.value.
     */
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)
    /**
     * The same mapper renders both the State row's content and its choices, so the current state's
     * label always matches one entry in the list.
     */
    private val debugStateMapper = DebugUpdateStateToString(context)

    override fun invoke(entry: DebugItem.InAppUpdate): DebugListItem {
        // Exhaustive when: a new InAppUpdate subtype will not compile until it gets a branch here.
        // The DaysSincePublication choices are a fixed list, so the current value need not appear
        // in it. A null DaysSinceLasDisplay value shows as an empty string, and its choices run 0
        // to 19.
        return when (entry) {
            is DebugItem.InAppUpdate.Error -> DebugListItem(
                id = entry.id,
                title = LinkRepositoryImpl.`_access$str`(R.string.debug_update_mode_title, context),
                desc = LinkRepositoryImpl.`_access$str`(R.string.debug_update_mode_desc, context),

                content = booleanMapper(entry.value),
                contents = booleanEntriesMapper(false),
                request = DebugListItem.Request.UPDATE
            )

            is DebugItem.InAppUpdate.State -> DebugListItem(
                id = entry.id,
                title = LinkRepositoryImpl.`_access$str`(R.string.debug_update_state_title, context),
                desc = LinkRepositoryImpl.`_access$str`(R.string.debug_update_state_desc, context),

                content = debugStateMapper(entry.value),
                contents = DebugInAppUpdateState.entries.map(debugStateMapper),
                request = DebugListItem.Request.UPDATE

            )

            is DebugItem.InAppUpdate.DaysSincePublication -> DebugListItem(
                id = entry.id,
                title = LinkRepositoryImpl.`_access$str`(R.string.debug_update_publishing_staleness_title, context),
                desc = LinkRepositoryImpl.`_access$str`(R.string.debug_update_publishing_staleness_desc, context),

                content = "${entry.value}",
                contents = listOf(30, 60, 119, 120, 121, 180).map { it.toString() },
                request = DebugListItem.Request.UPDATE
            )

            is DebugItem.InAppUpdate.DaysSinceLasDisplay -> DebugListItem(
                id = entry.id,
                title = LinkRepositoryImpl.`_access$str`(R.string.debug_update_display_staleness_title, context),
                desc = LinkRepositoryImpl.`_access$str`(R.string.debug_update_display_staleness_desc, context),

                content = entry.value?.toString().orEmpty(),
                contents = (0..<20).map { it.toString() },
                request = DebugListItem.Request.UPDATE
            )

            is DebugItem.InAppUpdate.Clear -> DebugListItem(
                id = entry.id,
                title = LinkRepositoryImpl.`_access$str`(R.string.debug_update_display_clear_title, context),
                desc = LinkRepositoryImpl.`_access$str`(R.string.debug_update_display_clear_desc, context),

                content = "",
                request = DebugListItem.Request.ACTION
            )
        }
    }
}
