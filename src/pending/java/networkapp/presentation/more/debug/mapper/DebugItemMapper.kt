/*
 * Converts a domain DebugEntry, paired with an integer id from the caller, into the matching
 * presentation DebugItem. A single when dispatches on the entry's subtype. Most branches copy one
 * field across, while a few pass a nested value through one of the mapper fields, which are built
 * once per DebugItemMapper and reused on every call. The id passes through unchanged, so
 * DebugItemToAction can put it on the Action it builds for the resulting item.
 */
package networkapp.presentation.more.debug.mapper

import kotlin.jvm.functions.Function2
import networkapp.domain.debug.model.DebugEntry
import networkapp.presentation.more.debug.model.DebugItem
import networkapp.presentation.network.common.mapper.MacFilterToPresentationMapper

class DebugItemMapper : Function2<Int, DebugEntry, DebugItem> {

    /**
     * These helpers convert the nested values whose domain and presentation types differ; the
     * branches below call them.
     */
    val analMapper = AnalyticsDebugModeToUiMapper()
    val macFilterMapper = MacFilterToPresentationMapper()
    val wakeStateMapper = DebugBoxWakeStateToPresentationMapper(0)
    val userPersonaItemMapper = DebugUserPersonaItemMapper()
    val updateStateMapper = DebugInAppUpdateStateToUiMapper()

    /**
     * With no else branch, this when must cover every DebugEntry subtype, so a new subtype breaks
     * compilation here until it is mapped. Constructor argument order varies: Notification.Id, the
     * wake sid items and the two Application version items take id last, while the rest take it
     * first. A DisplayDate of 0 or below becomes null (0 gives null, 1500 stays 1500). A null mac
     * filter type stays null without calling macFilterMapper.
     */
    override fun invoke(id: Int, entry: DebugEntry): DebugItem = when (entry) {
        is DebugEntry.Notification.Id -> DebugItem.Notification.Id(entry.value, id)
        is DebugEntry.Rating.DisplayCount -> DebugItem.Rating.DisplayCount(id, entry.count)
        is DebugEntry.Rating.DisplayDate -> DebugItem.Rating.DisplayDate(id, entry.dateInMs.takeIf { it > 0 })
        // Matched by equality rather than is, so Clear is a single object; the item carries only
        // the id.
        DebugEntry.Rating.Clear -> DebugItem.Rating.Reset(id)
        is DebugEntry.Analytics.Log -> DebugItem.Analytics.Log(id, entry.show)
        is DebugEntry.Analytics.ValidationMode -> DebugItem.Analytics.ValidationMode(id, analMapper(entry.mode))
        is DebugEntry.Box.DisplayWarningWifiEncryption -> DebugItem.Box.DisplayWarningWifiEncryption(id, entry.daysSinceDisplay)
        is DebugEntry.Box.DisplayWarningWifiEncryptionReset -> DebugItem.Box.DisplayWarningWifiEncryptionReset(id)
        is DebugEntry.Box.MacFilterAppliedType -> DebugItem.Box.MacFilterSavedType(id, entry.type?.let(macFilterMapper::invoke))
        is DebugEntry.Box.DisplayServerStorageInfo -> DebugItem.Box.ServerStorageInfo(id, entry.displayed)
        is DebugEntry.Box.WakeOnPon.WakeState -> DebugItem.WakeOnPon.WakeState(id, wakeStateMapper(entry.state))
        is DebugEntry.Box.WakeOnPon.DeleteWakeSid -> DebugItem.WakeOnPon.DeleteWakeSid(entry.sid, id)
        is DebugEntry.Box.WakeOnPon.FakeWakeSid -> DebugItem.WakeOnPon.FakeWakeSid(entry.sid, id)
        is DebugEntry.Box.UserPersona -> userPersonaItemMapper(id, entry)
        is DebugEntry.Repeater.InstallationWarning -> DebugItem.Repeater.InstallationWarning(id, entry.displayed, false)
        is DebugEntry.Repeater.TooClose -> DebugItem.Repeater.TooClose(id, entry.daysSinceDisplay, true)
        is DebugEntry.Phone.Show -> DebugItem.Phone.Display(id, entry.isDisplayed)
        is DebugEntry.Phone.CanDisplayPermission -> DebugItem.Phone.CanDisplayPermission(id, entry.show)
        is DebugEntry.Phone.Clear -> DebugItem.Phone.Clear(id)
        is DebugEntry.Wifi.PlanningHelp -> DebugItem.Wifi.DisplayPlanningHelp(id, entry.displayed)
        is DebugEntry.Application.LastAppVersion -> DebugItem.Application.LastAppVersion(entry.value, id)
        is DebugEntry.Application.LastChangelogDisplayed -> DebugItem.Application.LastChangelogDisplayed(entry.value, id)
        is DebugEntry.Application.HomeDisplayCount -> DebugItem.Application.HomeDisplayCount(id, entry.value)
        is DebugEntry.InAppUpdate.State -> DebugItem.InAppUpdate.State(id, updateStateMapper(entry.state))
        is DebugEntry.InAppUpdate.Error -> DebugItem.InAppUpdate.Error(id, entry.value)
        is DebugEntry.InAppUpdate.DaysSincePublication -> DebugItem.InAppUpdate.DaysSincePublication(id, entry.days)
        is DebugEntry.InAppUpdate.DisplayDayCount -> DebugItem.InAppUpdate.DaysSinceLasDisplay(id, entry.days)
        is DebugEntry.InAppUpdate.Clear -> DebugItem.InAppUpdate.Clear(id)
        // Also an object match with no payload, so only the id goes into the item.
        DebugEntry.MockBox.Create -> DebugItem.MockBox.Create(id)
        is DebugEntry.Notification.ForceNotificationDisplay -> DebugItem.Notification.ForceNotificationDisplay(id, entry.enabled)
        is DebugEntry.Box.Devices.ProfileSuggestionDismissed -> DebugItem.Devices.ProfileSuggestionDismissed(id, entry.dismissed)
    }
}
