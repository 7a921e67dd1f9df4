/*
 * Converts domain MoreEntry values into presentation More.Entry values, placing each in its Info,
 * Settings, Debug or MyEvlevel group. Entries that hold a current box convert it through one
 * shared BoxModelToPresentation. An unmatched entry throws NoWhenBranchMatchedException.
 */
package networkapp.presentation.more.list.mapper

import common.presentation.common.mapper.BoxModelToPresentation

import networkapp.domain.more.model.MoreEntry
import networkapp.presentation.more.list.model.More

class MoreEntriesDomainToPresentationMapper : (MoreEntry) -> More.Entry {
    private val boxMapper = BoxModelToPresentation()
    override fun invoke(entry: MoreEntry): More.Entry =
        when {
            entry == MoreEntry.About -> More.Entry.Info.About
            // A null currentBox yields a BoxList with a null box, which EntryUiMapper then shows
            // with an empty name and the unknown-server icon.
            entry is MoreEntry.BoxList -> More.Entry.MyEvlevel.BoxList(
                box = entry.currentBox?.let { boxMapper(it) }
            )
            entry == MoreEntry.BugReport -> More.Entry.Info.BugReport
            entry == MoreEntry.MoreApps -> More.Entry.Info.MoreApps
            entry == MoreEntry.Review -> More.Entry.Info.Review
            // Unlike DebugBox, DebugGeneral is a single value and carries no box.
            entry == MoreEntry.DebugGeneral -> More.Entry.Debug.General
            // Built with the entry's current box, when there is one.
            entry is MoreEntry.DebugBox -> More.Entry.Debug.BoxPreferences(
                entry.currentBox?.let { boxMapper(it) }
            )
            entry == MoreEntry.Security -> More.Entry.Settings.Security
            entry == MoreEntry.Support -> More.Entry.Info.Support
            entry == MoreEntry.Notifications -> More.Entry.Settings.Notifications
            else -> throw NoWhenBranchMatchedException()
        }
}
