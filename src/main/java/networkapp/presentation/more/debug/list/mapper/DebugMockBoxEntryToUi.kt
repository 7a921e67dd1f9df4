/*
 * Turns the single mock box debug entry, its creation action, into a list row. The row has a
 * localized title and description, an empty value and an action request, so tapping it starts work
 * instead of offering values to pick.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R as common_res
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugMockBoxEntryToUi(
    private val context: Context,
) : Function1<DebugItem.MockBox, DebugListItem> {
    override fun invoke(item: DebugItem.MockBox): DebugListItem = when (item) {
        is DebugItem.MockBox.Create -> DebugListItem(
            customIndex = item.id,
            title = common_res.string.debug_mockbox_create_title.resourceString(context),
            description = common_res.string.debug_mockbox_create_description.resourceString(context),
            value = "",
            request = DebugListItem.Request.ACTION,
        )
    }
}
