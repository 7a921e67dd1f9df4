/*
 * Turns the ordered list of debug rows into the list shown on screen, inserting a titled section
 * header before the first row of each group. Every row is converted by DebugEntryItemToUiMapper,
 * then a separate pass over the original entries decides where the headers go. Both lists are
 * merged in one loop, and they line up only because map keeps both the order and the size of
 * entries.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context
import common.presentation.debug.model.DebugListItemBase
import common.presentation.debug.model.DebugListSection
import fr.evlevel.network.R
import networkapp.presentation.more.debug.model.DebugItem
import networkapp.presentation.more.debug.model.DebugItem.Analytics
import networkapp.presentation.more.debug.model.DebugItem.Application
import networkapp.presentation.more.debug.model.DebugItem.Box
import networkapp.presentation.more.debug.model.DebugItem.Devices
import networkapp.presentation.more.debug.model.DebugItem.InAppUpdate
import networkapp.presentation.more.debug.model.DebugItem.MockBox
import networkapp.presentation.more.debug.model.DebugItem.Notification
import networkapp.presentation.more.debug.model.DebugItem.Phone
import networkapp.presentation.more.debug.model.DebugItem.Rating
import networkapp.presentation.more.debug.model.DebugItem.Repeater
import networkapp.presentation.more.debug.model.DebugItem.UserPersona
import networkapp.presentation.more.debug.model.DebugItem.WakeOnPon
import networkapp.presentation.more.debug.model.DebugItem.Wifi

internal class DebugItemToUiMapper(private val context: Context) : (List<DebugItem>) -> List<DebugListItemBase> {

    private val itemToUiMapper = DebugEntryItemToUiMapper(context)

    override fun invoke(entries: List<DebugItem>): List<DebugListItemBase> {
        val items = entries.map(itemToUiMapper)

        // Get indices at which sections must appear, with their respective name.
        val sectionsStart: Map<Int, String> = entries.mapIndexed { index, entry ->
            val sectionTitle = when (entry) {
                is Notification -> context.getString(R.string.debug_notification_title)
                is Rating -> context.getString(R.string.debug_rating_title)
                is Analytics -> context.getString(R.string.debug_stats_title)
                is Box -> context.getString(R.string.debug_box_title)
                is WakeOnPon -> context.getString(R.string.debug_wop_title)
                is Repeater -> context.getString(R.string.debug_repeater_title)
                is Phone -> context.getString(R.string.debug_phone_title)
                is Wifi -> context.getString(R.string.debug_wifi_title)
                is Application -> context.getString(R.string.debug_app_title)
                is InAppUpdate -> context.getString(R.string.debug_update_title)
                is UserPersona -> context.getString(R.string.debug_user_persona_title)
                is MockBox -> context.getString(R.string.debug_mockbox_title)
                is Devices -> context.getString(R.string.debug_devices_title)
            }
            // distinctBy keeps the first pair for each title, so only the first index of a group
            // opens a section. For example, Rating, Rating, Box gives (0, Rating), (1, Rating),
            // (2, Box), which is reduced to {0: Rating, 2: Box}. If a group comes back after
            // another group, its later rows get no new header and appear under the previous title.
            index to sectionTitle
        }.distinctBy { it.second }.toMap()

        // A header is added before the row at each start index, so the example yields header
        // Rating, row 0, row 1, header Box, row 2. The result is longer than entries by the number
        // of distinct titles.
        return buildList {
            items.forEachIndexed { index, entry ->
                sectionsStart[index]?.let { sectionTitle ->
                    add(DebugListSection(0, sectionTitle, true))
                }
                add(entry)
            }
        }
    }
}
