/*
 * Translates each debug-screen row model into the domain setting or command that acts on it, with
 * one branch per row kind. Entries that concern a box get the boxId given at construction.
 * App-wide entries such as rating, analytics, notifications, in-app update and display counts are
 * built without it. Nested values such as the MAC-filter type, analytics mode, wake state and
 * update state pass through their own mappers before being wrapped.
 */
package networkapp.presentation.more.debug.list.mapper

import networkapp.domain.debug.model.DebugEntry
import networkapp.presentation.more.debug.list.model.DebugItem
import networkapp.presentation.network.common.mapper.MacFilterTypeToDomainMapper

/**
 * Each instance is tied to one box, because the boxId passed in is reused for every box-scoped
 * entry it produces. Writing settings for another box needs a new instance built with that box's
 * id.
 */
internal class DebugItemToDomainMapper(private val boxId: String) : (DebugItem) -> DebugEntry {

    /**
     * This mapper is held for the life of the instance and reused by the MAC-filter branch. The
     * analytics-mode and in-app-update-state mappers are instead constructed anew on each call.
     */
    private val macFilterMapper = MacFilterTypeToDomainMapper()

    /**
     * The when is an expression without an else, so it must stay exhaustive over DebugItem, and
     * each new row kind needs a branch here to compile. Nulls are handled per branch: a missing
     * DisplayDate becomes 0, while a missing MAC-filter type stays null and never reaches the
     * filter mapper. Some domain names differ from the row names, for example MacFilterSavedType
     * becomes MacFilterAppliedType and FirmwareUpdateState becomes UpdateSubscription.
     * Repeater.TooClose takes the day count before the boxId, unlike the other box entries, and
     * ClearTipsConsumed takes no boxId.
     */
    override fun invoke(entry: DebugItem): DebugEntry = when (entry) {
        is DebugItem.Rating.DisplayCount -> DebugEntry.Rating.DisplayCount(entry.value)
        is DebugItem.Rating.DisplayDate -> DebugEntry.Rating.DisplayDate(entry.value ?: 0)
        is DebugItem.Rating.Reset -> DebugEntry.Rating.Clear
        is DebugItem.Analytics.Log -> DebugEntry.Analytics.Log(entry.show)
        is DebugItem.Analytics.ValidationMode -> DebugEntry.Analytics.ValidationMode(AnalyticsDebugModeToDomainMapper()(entry.mode))
        is DebugItem.Box.DisplayWarningWifiEncryption -> DebugEntry.Box.DisplayWarningWifiEncryption(boxId, entry.daysSinceDisplay)
        is DebugItem.Box.DisplayWarningWifiEncryptionReset -> DebugEntry.Box.DisplayWarningWifiEncryptionReset(boxId)
        is DebugItem.Box.MacFilterSavedType -> DebugEntry.Box.MacFilterAppliedType(boxId, entry.type?.let { macFilterMapper(it) })
        is DebugItem.Box.ServerStorageInfo -> DebugEntry.Box.DisplayServerStorageInfo(boxId, entry.displayed)
        is DebugItem.WakeOnPon.WakeState -> DebugEntry.Box.WakeOnPon.WakeState(boxId, DebugBoxWakeStateToDomainMapper(entry.state))
        is DebugItem.WakeOnPon.DeleteWakeSid -> DebugEntry.Box.WakeOnPon.DeleteWakeSid(boxId, entry.sid)
        is DebugItem.WakeOnPon.FakeWakeSid -> DebugEntry.Box.WakeOnPon.FakeWakeSid(boxId, entry.sid)
        is DebugItem.Repeater.InstallationWarning -> DebugEntry.Repeater.InstallationWarning(boxId, entry.displayed)
        is DebugItem.UserPersona -> when (entry) {
            is DebugItem.UserPersona.ClearTipsSubscriptions -> DebugEntry.Box.UserPersona.ResetSubscribedTips(boxId)
            is DebugItem.UserPersona.ClearTipsConsumed -> DebugEntry.Box.UserPersona.ResetConsumedTips()
            is DebugItem.UserPersona.SubscribeToAllTips -> DebugEntry.Box.UserPersona.SubscribeToAllTips(boxId)
        }
        is DebugItem.Repeater.TooClose -> DebugEntry.Repeater.TooClose(entry.daysSinceDisplay, boxId)
        is DebugItem.Phone.Display -> DebugEntry.Phone.Show(boxId, entry.isShown)
        is DebugItem.Phone.CanDisplayPermission -> DebugEntry.Phone.CanDisplayPermission(boxId, entry.canDisplay)
        is DebugItem.Phone.Clear -> DebugEntry.Phone.Clear(boxId)
        is DebugItem.Wifi.DisplayPlanningHelp -> DebugEntry.Wifi.PlanningHelp(entry.value)
        is DebugItem.Application.LastAppVersion -> DebugEntry.Application.LastAppVersion(entry.value)
        is DebugItem.Application.LastChangelogDisplayed -> DebugEntry.Application.LastChangelogDisplayed(entry.value)
        is DebugItem.Application.ClearTooltips -> DebugEntry.Application.ClearTooltips
        is DebugItem.InAppUpdate.State -> DebugEntry.InAppUpdate.State(DebugInAppUpdateStateToDomainMapper()(entry.value))
        is DebugItem.InAppUpdate.Error -> DebugEntry.InAppUpdate.Error(entry.value)
        is DebugItem.InAppUpdate.DaysSincePublication -> DebugEntry.InAppUpdate.DaysSincePublication(entry.value)
        is DebugItem.InAppUpdate.DaysSinceLasDisplay -> DebugEntry.InAppUpdate.DisplayDayCount(entry.value)
        is DebugItem.InAppUpdate.Clear -> DebugEntry.InAppUpdate.Clear
        is DebugItem.MockBox.Create -> DebugEntry.MockBox.Create
        is DebugItem.Installation.Token -> DebugEntry.Firebase.InstallationToken(entry.value)
        is DebugItem.Notification.Id -> DebugEntry.Notification.Id(entry.value)
        is DebugItem.Notification.Token -> DebugEntry.Notification.Token(entry.value)
        is DebugItem.Notification.ForceNotificationDisplay -> DebugEntry.Notification.ForceNotificationDisplay(entry.enabled)
        is DebugItem.Notification.FirmwareUpdateState -> DebugEntry.Notification.UpdateSubscription(entry.enabled)
        is DebugItem.Notification.NewDevice -> DebugEntry.Notification.NewDeviceSubscription(entry.enabled)
        is DebugItem.Notification.PasswordReset -> DebugEntry.Notification.PasswordResetSubscription(entry.enabled)
        is DebugItem.UserBehavior.HomeDisplayCount -> DebugEntry.UserBehavior.DisplayCount.Home(entry.count)
        is DebugItem.UserBehavior.DeviceDisplayCount -> DebugEntry.UserBehavior.DisplayCount.Device(entry.count)
        is DebugItem.UserBehavior.ProfileDisplayCount -> DebugEntry.UserBehavior.DisplayCount.Profile(entry.count)
        is DebugItem.UserBehavior.NetworkDisplayCount -> DebugEntry.UserBehavior.DisplayCount.Network(entry.count)
        is DebugItem.UserBehavior.MoreDisplayCount -> DebugEntry.UserBehavior.DisplayCount.More(entry.count)
        is DebugItem.UserBehavior.ResetDisplayCount -> DebugEntry.UserBehavior.DisplayCount.Reset
        is DebugItem.RemoteInAppMessage.DisplayTestPage -> DebugEntry.RemoteInAppMessage.DisplayTestPage
        is DebugItem.Devices.ProfileSuggestionDismissed -> DebugEntry.Box.Devices.ProfileSuggestionDismissed(boxId, entry.value)
    }
}
