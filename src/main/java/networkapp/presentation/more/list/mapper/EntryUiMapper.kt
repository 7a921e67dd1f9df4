/*
 * Turns each More.Entry into the row model shown in the More list, resolving labels through the
 * Context and choosing drawables. Most entries are compared by equality as single values. BoxList
 * and BoxPreferences are matched by type because each carries an optional box. Because of the else
 * branch, an entry without a case compiles fine but throws NoWhenBranchMatchedException when it is
 * mapped.
 */
package networkapp.presentation.more.list.mapper

import android.content.Context

import common.presentation.common.mapper.BoxTypeToOnDisplayIcon
import common.presentation.common.model.BoxType

import fr.evlevel.network.R

import networkapp.presentation.more.list.model.AboutItem
import networkapp.presentation.more.list.model.BugTrackerWelcomeItem
import networkapp.presentation.more.list.model.DebugBoxItem
import networkapp.presentation.more.list.model.DebugGeneralItem
import networkapp.presentation.more.list.model.More
import networkapp.presentation.more.list.model.MoreAppsItem
import networkapp.presentation.more.list.model.MoreListItem
import networkapp.presentation.more.list.model.MyNetworksItem
import networkapp.presentation.more.list.model.NotificationsItem
import networkapp.presentation.more.list.model.ReviewAppsItem
import networkapp.presentation.more.list.model.SecurityItem
import networkapp.presentation.more.list.model.SupportItem

/**
 * The context is used for string lookups and is also handed to DebugBoxItem as-is.
 */
class EntryUiMapper(
    private val context: Context,
) : (More.Entry) -> MoreListItem {
    override fun invoke(entry: More.Entry): MoreListItem {
        return when {
            entry == More.Entry.Info.About -> AboutItem(
                R.drawable.ic_plus_infos,
                context.getString(R.string.about)
            )
            entry == More.Entry.Info.BugReport -> {
                // Unlike the other rows, this one passes icon 0 and empty text and sets flag to
                // true. Only the subtitle carries the welcome message.
                BugTrackerWelcomeItem(
                    iconRes = 0,
                    text = "",
                    subtitle = context.getString(R.string.more_bugtracking_welcome_message),
                    flag = true
                )
            }
            entry == More.Entry.Info.MoreApps -> MoreAppsItem(
                R.drawable.ic_more_apps,
                context.getString(R.string.more_apps)
            )
            entry == More.Entry.Info.Review -> ReviewAppsItem(
                R.drawable.ic_plus_rate,
                context.getString(R.string.rate_app)
            )
            entry is More.Entry.MyEvlevel.BoxList -> {
                // With no box, the name falls back to an empty string rather than null.
                val boxName: String = entry.box?.name.orEmpty()
                val boxType: BoxType.Supported? = entry.box?.type
                // A missing box and a box without a supported type both fall back to the
                // unknown-server icon. For example, a box named "Home" with a null type gives
                // "Home" and ic_server_unknown.
                val icon = if (entry.box == null || boxType == null) {
                    R.drawable.ic_server_unknown
                } else {
                    // A new BoxTypeToOnDisplayIcon is created on each call and applied straight
                    // away to the non-null type.
                    BoxTypeToOnDisplayIcon()(boxType)
                }
                MyNetworksItem(
                    boxName,
                    icon
                )
            }
            entry == More.Entry.Debug.General -> DebugGeneralItem(
                R.drawable.ic_debug,
                context.getString(R.string.debug_general)
            )
            // DebugBoxItem takes the Context itself, plus the box name or an empty string when no
            // box is set.
            entry is More.Entry.Debug.BoxPreferences -> DebugBoxItem(
                context,
                entry.box?.name.orEmpty()
            )
            entry == More.Entry.Settings.Security -> SecurityItem(
                R.drawable.ic_security,
                context.getString(R.string.security)
            )
            entry == More.Entry.Info.Support -> SupportItem(
                R.drawable.ic_help,
                context.getString(R.string.support)
            )
            entry == More.Entry.Settings.Notifications -> NotificationsItem(
                R.drawable.ic_notifications,
                context.getString(R.string.notifications)
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
