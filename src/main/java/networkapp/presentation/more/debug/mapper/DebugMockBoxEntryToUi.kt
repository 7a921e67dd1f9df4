package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import common.presentation.debug.model.DebugListItem.Request
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem.MockBox

/**
 * Create stores no value, so its row shows an empty value and is listed as an ACTION.
 */
internal class DebugMockBoxEntryToUi(private val context: Context) : (MockBox) -> DebugListItem {

    override fun invoke(item: MockBox): DebugListItem = when (item) {
        is MockBox.Create -> DebugListItem(
            customIndex = item.id,
            title = context.getString(R.string.debug_mockbox_create_title),
            description = context.getString(R.string.debug_mockbox_create_description),
            value = "",
            request = Request.ACTION,
        )
    }
}
