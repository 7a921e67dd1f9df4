/*
 * Turns the remote in-app message debug entry, which has one subtype for showing a test page, into
 * an action row. The row has a localized title and description and an empty value, so tapping it
 * triggers the display instead of offering choices.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItem
import fr.evlevel.network.R as common_res
import networkapp.presentation.more.debug.list.model.DebugItem

class DebugRemoteMessageEntryItemToUi(
    private val context: Context
) : Function1<DebugItem.RemoteInAppMessage, DebugListItem> {
    override fun invoke(item: DebugItem.RemoteInAppMessage) = when (item) {
        is DebugItem.RemoteInAppMessage.DisplayTestPage -> DebugListItem(
            customIndex = item.id,
            title = common_res.string.debug_remote_message_display_title.resourceString(context),
            description = common_res.string.debug_remote_message_display_desc.resourceString(context),
            value = "",
            request = DebugListItem.Request.ACTION,
        )
    }
}
