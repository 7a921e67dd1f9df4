package networkapp.presentation.more.debug.mapper

import android.content.Context
import com.google.android.gms.measurement.internal.zzcm
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem

/**
 * Builds list rows for phone debug entries. Display and CanDisplayPermission offer boolean choices
 * and are updated through the selected value. Clear is a destructive action with no choices, so
 * its default item is empty.
 */
class DebugPhoneEntryItemToUiMapper(private val context: Context) : (DebugItem.Phone) -> DebugListItem {

    private val booleanMapper = BooleanToStringMapper(context)
    private val booleanEntriesMapper = BooleanStringEntriesMapper(context)

    /**
     * The when has no else branch, so every Phone subtype needs a branch here.
     */
    override fun invoke(entry: DebugItem.Phone): DebugListItem = when (entry) {
        is DebugItem.Phone.Display -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_phone_show_title, context),
            description = zzcm.`_access$str`(R.string.debug_phone_show_desc, context),
            defaultItem = booleanMapper(entry.isShown),
            entries = booleanEntriesMapper(false),
            request = DebugListItem.Request.UPDATE,
            isDestructive = false,
        )

        is DebugItem.Phone.CanDisplayPermission -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_phone_permission_title, context),
            description = zzcm.`_access$str`(R.string.debug_phone_permission_desc, context),
            defaultItem = booleanMapper(entry.canDisplay),
            entries = booleanEntriesMapper(false),
            request = DebugListItem.Request.UPDATE,
            isDestructive = false,
        )

        is DebugItem.Phone.Clear -> DebugListItem(
            id = entry.id,
            title = zzcm.`_access$str`(R.string.debug_phone_clear_title, context),
            description = zzcm.`_access$str`(R.string.debug_phone_clear_desc, context),
            defaultItem = "",
            entries = null,
            isDestructive = true,
            request = DebugListItem.Request.ACTION,
        )
    }
}
