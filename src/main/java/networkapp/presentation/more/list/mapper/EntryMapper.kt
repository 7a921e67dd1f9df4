/*
 * Converts each domain MoreEntry into its presentation item under More.Entry. Most cases return
 * fixed objects, and only the two box-carrying cases pass their current box through the shared
 * BoxModelToPresentation.
 */
package networkapp.presentation.more.list.mapper

import common.presentation.common.mapper.BoxModelToPresentation
import networkapp.domain.more.model.MoreEntry
import networkapp.presentation.more.list.model.More

class EntryMapper : (MoreEntry) -> Any {
    val boxMapper = BoxModelToPresentation()

    override operator fun invoke(entry: MoreEntry) =
            when (entry) {
                MoreEntry.About -> More.Entry.Info.About
                is MoreEntry.BoxList -> More.Entry.MyEvlevel.BoxList(entry.currentBox?.let(boxMapper))
                MoreEntry.BugReport -> More.Entry.Info.BugReport
                MoreEntry.MoreApps -> More.Entry.Info.MoreApps
                MoreEntry.Review -> More.Entry.Info.Review
                MoreEntry.DebugGeneral -> More.Entry.Debug.General
                is MoreEntry.DebugBox -> More.Entry.Debug.BoxPreferences(entry.currentBox?.let(boxMapper))
                MoreEntry.Security -> More.Entry.Settings.Security
                MoreEntry.Notifications -> More.Entry.Settings.Notifications
                MoreEntry.Support -> More.Entry.Info.Support
            }
}
