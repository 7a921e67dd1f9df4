/*
 * Turns a domain debug entry plus a list id into the matching presentation item, with one branch
 * per entry kind, grouped by feature. Most branches copy fields straight across under a new name,
 * such as UpdateSubscription to FirmwareUpdateState, DisplayDayCount to DaysSinceLasDisplay, Show
 * to Display and MacFilterAppliedType to MacFilterSavedType. Nested values go through other
 * mappers: in-app update state, analytics mode, wake state and MAC filter type. A null MAC filter
 * type stays null and never reaches its mapper. User persona and user behavior entries are passed
 * whole, with the id, to their own item mappers, and this mapper keeps no state.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.domain.debug.model.DebugEntry
import networkapp.presentation.more.debug.list.model.DebugItem
import networkapp.presentation.more.debug.list.model.DebugItem.Analytics
import networkapp.presentation.more.debug.list.model.DebugItem.Application
import networkapp.presentation.more.debug.list.model.DebugItem.Box
import networkapp.presentation.more.debug.list.model.DebugItem.Devices
import networkapp.presentation.more.debug.list.model.DebugItem.InAppUpdate
import networkapp.presentation.more.debug.list.model.DebugItem.Installation
import networkapp.presentation.more.debug.list.model.DebugItem.MockBox
import networkapp.presentation.more.debug.list.model.DebugItem.Notification
import networkapp.presentation.more.debug.list.model.DebugItem.Phone
import networkapp.presentation.more.debug.list.model.DebugItem.Rating
import networkapp.presentation.more.debug.list.model.DebugItem.RemoteInAppMessage
import networkapp.presentation.more.debug.list.model.DebugItem.Repeater
import networkapp.presentation.more.debug.list.model.DebugItem.WakeOnPon
import networkapp.presentation.more.debug.list.model.DebugItem.Wifi
import networkapp.presentation.network.common.mapper.MacFilterToPresentationMapper

/**
 * Mapper from domain [DebugEntry] to present [DebugItem]
 */
class DebugItemMapper : (Int, DebugEntry) -> DebugItem {

    /**
     * Every branch passes id through, but argument order varies: some items take (value, id),
     * others (id, value). A Rating display date of zero or below becomes null, e.g. 0 -> null.
     * Repeater InstallationWarning always gets canClear false and TooClose always gets canClear true.
     * Without an else branch, every new DebugEntry subtype must be mapped here or compilation
     * fails.
     */
    override fun invoke(id: Int, entry: DebugEntry): DebugItem = when (entry) {

        // Installation
        is DebugEntry.Firebase.InstallationToken -> Installation.Token(entry.value, id)

        // Notification
        is DebugEntry.Notification.Id -> Notification.Id(entry.value, id)
        is DebugEntry.Notification.Token -> Notification.Token(entry.value, id)
        is DebugEntry.Notification.ForceNotificationDisplay -> Notification.ForceNotificationDisplay(id, entry.enabled)
        is DebugEntry.Notification.UpdateSubscription -> Notification.FirmwareUpdateState(id, entry.enabled)
        is DebugEntry.Notification.NewDeviceSubscription -> Notification.NewDevice(id, entry.enabled)
        is DebugEntry.Notification.PasswordResetSubscription -> Notification.PasswordReset(id, entry.enabled)

        // Rating
        is DebugEntry.Rating.DisplayCount -> Rating.DisplayCount(id, entry.count)
        is DebugEntry.Rating.DisplayDate -> Rating.DisplayDate(id, entry.dateInMs.takeIf { it > 0 })
        // Rating.Clear and MockBox.Create are matched by equality rather than with is, so each is
        // compared as a single value. Clear becomes Reset, which carries only the id.
        DebugEntry.Rating.Clear -> Rating.Reset(id)

        // Analytics
        is DebugEntry.Analytics.Log -> Analytics.Log(id, entry.show)
        is DebugEntry.Analytics.ValidationMode -> Analytics.ValidationMode(id, AnalyticsDebugModeToUiMapper()(entry.mode))

        // Box
        is DebugEntry.Box.DisplayWarningWifiEncryption -> Box.DisplayWarningWifiEncryption(id, entry.daysSinceDisplay)
        is DebugEntry.Box.DisplayWarningWifiEncryptionReset -> Box.DisplayWarningWifiEncryptionReset(id)
        is DebugEntry.Box.DisplayServerStorageInfo -> Box.ServerStorageInfo(id, entry.displayed)
        is DebugEntry.Box.MacFilterAppliedType -> Box.MacFilterSavedType(
            id,
            entry.type?.let { MacFilterToPresentationMapper(it) }
        )
        is DebugEntry.Box.UserPersona -> DebugUserPersonaItemMapper()(id, entry)

        // Wake On Pon
        is DebugEntry.Box.WakeOnPon.WakeState -> WakeOnPon.WakeState(id, DebugBoxWakeStateToPresentationMapper(entry.state))
        is DebugEntry.Box.WakeOnPon.DeleteWakeSid -> WakeOnPon.DeleteWakeSid(entry.sid, id)
        is DebugEntry.Box.WakeOnPon.FakeWakeSid -> WakeOnPon.FakeWakeSid(entry.sid, id)

        // Repeater
        is DebugEntry.Repeater.InstallationWarning -> Repeater.InstallationWarning(
            id,
            entry.displayed,
            canClear = false
        )
        is DebugEntry.Repeater.TooClose -> Repeater.TooClose(id, entry.daysSinceDisplay, canClear = true)

        // Phone
        is DebugEntry.Phone.Show -> Phone.Display(id, entry.isDisplayed)
        is DebugEntry.Phone.CanDisplayPermission -> Phone.CanDisplayPermission(id, entry.show)
        is DebugEntry.Phone.Clear -> Phone.Clear(id)

        // Wifi
        is DebugEntry.Wifi.PlanningHelp -> Wifi.DisplayPlanningHelp(id, entry.displayed)

        // Application
        is DebugEntry.Application.LastAppVersion -> Application.LastAppVersion(entry.value, id)
        is DebugEntry.Application.LastChangelogDisplayed -> Application.LastChangelogDisplayed(entry.value, id)
        is DebugEntry.Application.ClearTooltips -> Application.ClearTooltips(id)

        // In-App Update
        is DebugEntry.InAppUpdate.State -> InAppUpdate.State(id, DebugInAppUpdateStateToUiMapper()(entry.state))
        is DebugEntry.InAppUpdate.Error -> InAppUpdate.Error(id, entry.value)
        is DebugEntry.InAppUpdate.DaysSincePublication -> InAppUpdate.DaysSincePublication(id, entry.days)
        is DebugEntry.InAppUpdate.DisplayDayCount -> InAppUpdate.DaysSinceLasDisplay(id, entry.days)
        is DebugEntry.InAppUpdate.Clear -> InAppUpdate.Clear(id)

        // MockBox
        DebugEntry.MockBox.Create -> MockBox.Create(id)

        // Device
        is DebugEntry.Box.Devices.ProfileSuggestionDismissed -> Devices.ProfileSuggestionDismissed(
            id,
            entry.dismissed
        )

        // Other
        is DebugEntry.UserBehavior -> DebugUserBehaviorItemMapper()(id, entry)
        is DebugEntry.RemoteInAppMessage.DisplayTestPage -> RemoteInAppMessage.DisplayTestPage(id)
    }
}
