/*
 * Turns the ordered list of debug rows into a flat UI list in which each row is rendered by the
 * entry mapper. A section header is inserted before the first row of each group. invoke maps all
 * rows, then builds a map from row index to group title, and sectionList merges the two by walking
 * the rendered rows in order.
 */
package networkapp.presentation.more.debug.list.mapper

import android.content.Context
import androidx.annotation.StringRes
import common.presentation.debug.model.DebugListItem
import common.presentation.debug.model.DebugListItemBase
import common.presentation.debug.model.DebugListSection
import fr.evlevel.network.R
import networkapp.presentation.more.debug.list.model.DebugItem

internal class DebugItemToUiMapper(
    private val context: Context
) : (List<DebugItem>) -> List<DebugListItemBase> {

    private val itemToUiMapper = DebugEntryItemToUiMapper(context)

    /**
     * Headers depend on rows of the same group being adjacent, because distinctBy keeps only the
     * first index for each title. For the input Rating, Rating, Box, the map is {0: rating title,
     * 2: box title}, and the output is rating header, row 0, row 1, box header, row 2. A group
     * that appears again later gets no second header.
     */
    override fun invoke(entries: List<DebugItem>): List<DebugListItemBase> {
        // This list keeps the same order and length as entries, so the indices in the title map
        // line up with positions here.
        val itemList = entries.map { itemToUiMapper(it) }
        // Each section title is attached to the index of the first item of its group
        val sectionTitles = entries
            .mapIndexed { index, item ->
                when (item) {
                    is DebugItem.Installation -> getTitle(R.string.debug_firebase_title)
                    is DebugItem.Notification -> getTitle(R.string.debug_notification_title)
                    is DebugItem.Rating -> getTitle(R.string.debug_rating_title)
                    is DebugItem.Analytics -> getTitle(R.string.debug_stats_title)
                    is DebugItem.Box -> getTitle(R.string.debug_box_title)
                    is DebugItem.WakeOnPon -> getTitle(R.string.debug_wop_title)
                    is DebugItem.Repeater -> getTitle(R.string.debug_repeater_title)
                    is DebugItem.Phone -> getTitle(R.string.debug_phone_title)
                    is DebugItem.Wifi -> getTitle(R.string.debug_wifi_title)
                    is DebugItem.Application -> getTitle(R.string.debug_app_title)
                    is DebugItem.InAppUpdate -> getTitle(R.string.debug_update_title)
                    is DebugItem.UserPersona -> getTitle(R.string.debug_user_persona_title)
                    is DebugItem.UserBehavior -> getTitle(R.string.debug_user_behavior_title)
                    is DebugItem.MockBox -> getTitle(R.string.debug_mockbox_title)
                    is DebugItem.Devices -> getTitle(R.string.debug_devices_title)
                    is DebugItem.RemoteInAppMessage -> getTitle(R.string.debug_remote_message_title)
                }.let { title -> index to title }
            }
            .distinctBy { it.second }
            .toMap()

        return sectionList(itemList, sectionTitles)
    }

    private fun getTitle(@StringRes resId: Int): String = context.getString(resId)

    private fun sectionList(
        itemList: List<DebugListItem>,
        sections: Map<Int, String>
    ): MutableList<DebugListItemBase> {
        val list = mutableListOf<DebugListItemBase>()

        // mapIndexed runs here only for its side effect of appending headers and rows to list, and
        // its own result is discarded.
        itemList.mapIndexed { index, item ->
            sections[index]?.let { list += DebugListSection(0, it, true) }

            list += item
        }
        return list
    }
}
