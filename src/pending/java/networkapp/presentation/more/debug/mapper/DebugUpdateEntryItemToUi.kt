package networkapp.presentation.more.debug.mapper

import android.content.Context
import com.google.android.gms.measurement.internal.zzcm
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugInAppUpdateState
import networkapp.presentation.more.debug.model.DebugItem

/**
 * Builds rows for in-app update debug entries. Clear is the only destructive action; the others
 * are UPDATE rows with a fixed list of choices.
 */
class DebugUpdateEntryItemToUi(
    private val context: Context,
) : (DebugItem.InAppUpdate) -> DebugListItem {

    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)
    private val debugStateMapper = DebugUpdateStateToString(context)

    override fun invoke(entry: DebugItem.InAppUpdate): DebugListItem = when(entry) {
        is DebugItem.InAppUpdate.Clear -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_update_display_clear_title, context),
            description = zzcm.`_access$str`(R.string.debug_update_display_clear_desc, context),
            defaultItem = "",
            entries = null,
            isDestructive = true,
            request = DebugListItem.Request.ACTION,
        )

        is DebugItem.InAppUpdate.Error -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_update_mode_title, context),
            description = zzcm.`_access$str`(R.string.debug_update_mode_desc, context),
            defaultItem = booleanMapper(entry.value),
            entries = booleanEntriesMapper(false),
            request = DebugListItem.Request.UPDATE,
            isDestructive = false,
        )

        is DebugItem.InAppUpdate.State -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_update_state_title, context),
            description = zzcm.`_access$str`(R.string.debug_update_state_desc, context),
            defaultItem = debugStateMapper(entry.value),
            entries = DebugInAppUpdateState.entries.map(debugStateMapper),
            request = DebugListItem.Request.UPDATE,
            isDestructive = false,
        )

        is DebugItem.InAppUpdate.DaysSincePublication -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_update_publishing_staleness_title, context),
            description = zzcm.`_access$str`(R.string.debug_update_publishing_staleness_desc, context),
            defaultItem = entry.value.toString(),
            entries = listOf(30,60,119,120,121,180).map { it.toString() },
            request = DebugListItem.Request.UPDATE,
            isDestructive = false,
        )

        is DebugItem.InAppUpdate.DaysSinceLasDisplay -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_update_display_staleness_title, context),
            description = zzcm.`_access$str`(R.string.debug_update_display_staleness_desc, context),
            defaultItem = entry.value?.toString() ?: "",
            entries = (0..19).map { "$it" },
            request = DebugListItem.Request.UPDATE,
            isDestructive = false,
        )
    }
}
