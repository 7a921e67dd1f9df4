/*
 * Converts a debug-screen row into the domain DebugEntry that carries its value, tagging
 * box-scoped entries with the boxId fixed at construction. A single when expression picks the
 * matching DebugEntry for each DebugItem subtype and copies its value across. Analytics mode, MAC
 * filter type, wake state and in-app update state are handed to the sub-mappers held as fields. An
 * instance is therefore tied to one box, and rows mapped through it are written against that box
 * only.
 */
package networkapp.presentation.more.debug.mapper

import networkapp.domain.debug.model.DebugEntry
import networkapp.presentation.more.debug.model.DebugItem
import networkapp.presentation.network.common.mapper.MacFilterTypeToDomainMapper

/**
 * boxId is copied into every box, repeater, phone, wake-on-PON, devices and persona entry except
 * ResetConsumedTips, which takes no arguments; rating, analytics, wifi, application, in-app
 * update, mock box and notification entries ignore it.
 */
internal class DebugItemToDomainMapper(private val boxId: String) : (DebugItem) -> DebugEntry {

    /**
     * Built once per mapper and reused on each invoke; each one converts only the single field
     * used in its matching branch below.
     */
    private val analMapper = AnalyticsDebugModeToDomainMapper()
    private val macFilterMapper = MacFilterTypeToDomainMapper()
    private val wakeStateMapper = DebugBoxWakeStateToDomainMapper()
    private val updateStateMapper = DebugInAppUpdateStateToDomainMapper()

    /**
     * The when is the return value, so it must cover every DebugItem subtype, and a new subtype
     * will not compile until it gets a branch here. Two branches handle null: a null rating
     * display date becomes 0L, and a null MAC filter type stays null without reaching
     * macFilterMapper. Several targets are renamed rather than mirrored, for example
     * MacFilterSavedType becomes MacFilterAppliedType, Application.HomeDisplayCount becomes
     * UserBehavior.DisplayCount.Home, and DaysSinceLasDisplay becomes DisplayDayCount.
     */
    override fun invoke(entry: DebugItem): DebugEntry = when (entry) {
        is DebugItem.Rating.DisplayCount -> DebugEntry.Rating.DisplayCount(entry.value)
        is DebugItem.Rating.DisplayDate -> DebugEntry.Rating.DisplayDate(entry.value ?: 0L)
        is DebugItem.Rating.Reset -> DebugEntry.Rating.Clear

        is DebugItem.Analytics.Log -> DebugEntry.Analytics.Log(entry.show)
        is DebugItem.Analytics.ValidationMode -> DebugEntry.Analytics.ValidationMode(analMapper(entry.mode))

        is DebugItem.Box.DisplayWarningWifiEncryption -> DebugEntry.Box.DisplayWarningWifiEncryption(
            boxId = boxId,
            daysSinceDisplay = entry.daysSinceDisplay
        )
        is DebugItem.Box.DisplayWarningWifiEncryptionReset ->
            DebugEntry.Box.DisplayWarningWifiEncryptionReset(boxId = boxId)
        is DebugItem.Box.MacFilterSavedType -> DebugEntry.Box.MacFilterAppliedType(
            boxId = boxId,
            type = entry.type?.let { macFilterMapper(it) }
        )
        is DebugItem.Box.ServerStorageInfo -> DebugEntry.Box.DisplayServerStorageInfo(
            boxId = boxId,
            displayed = entry.displayed
        )

        is DebugItem.WakeOnPon.WakeState -> DebugEntry.Box.WakeOnPon.WakeState(
            boxId = boxId,
            state = wakeStateMapper(entry.state)
        )
        is DebugItem.WakeOnPon.DeleteWakeSid -> DebugEntry.Box.WakeOnPon.DeleteWakeSid(
            boxId = boxId,
            sid = entry.sid
        )
        is DebugItem.WakeOnPon.FakeWakeSid -> DebugEntry.Box.WakeOnPon.FakeWakeSid(
            boxId = boxId,
            sid = entry.sid
        )

        is DebugItem.Repeater.InstallationWarning -> DebugEntry.Repeater.InstallationWarning(
            boxId = boxId,
            displayed = entry.displayed
        )
        is DebugItem.Repeater.TooClose -> DebugEntry.Repeater.TooClose(
            boxId = boxId,
            daysSinceDisplay = entry.daysSinceDisplay
        )

        is DebugItem.Phone.Display -> DebugEntry.Phone.Show(boxId, entry.isShown)
        is DebugItem.Phone.CanDisplayPermission -> DebugEntry.Phone.CanDisplayPermission(boxId, entry.canDisplay)
        is DebugItem.Phone.Clear -> DebugEntry.Phone.Clear(boxId)

        is DebugItem.Wifi.DisplayPlanningHelp -> DebugEntry.Wifi.PlanningHelp(entry.value)

        is DebugItem.Application.HomeDisplayCount -> DebugEntry.UserBehavior.DisplayCount.Home(entry.value)
        is DebugItem.Application.LastAppVersion -> DebugEntry.Application.LastAppVersion(entry.value)
        is DebugItem.Application.LastChangelogDisplayed -> DebugEntry.Application.LastChangelogDisplayed(entry.value)

        is DebugItem.InAppUpdate.Clear -> DebugEntry.InAppUpdate.Clear
        is DebugItem.InAppUpdate.State -> DebugEntry.InAppUpdate.State(updateStateMapper(entry.value))
        is DebugItem.InAppUpdate.DaysSincePublication -> DebugEntry.InAppUpdate.DaysSincePublication(entry.value)
        is DebugItem.InAppUpdate.DaysSinceLasDisplay -> DebugEntry.InAppUpdate.DisplayDayCount(entry.value)
        is DebugItem.InAppUpdate.Error -> DebugEntry.InAppUpdate.Error(entry.value)

        is DebugItem.MockBox.Create -> DebugEntry.MockBox.Create

        is DebugItem.Notification.Id -> DebugEntry.Notification.Id(entry.value)
        is DebugItem.Notification.ForceNotificationDisplay -> DebugEntry.Notification.ForceNotificationDisplay(entry.enabled)

        is DebugItem.UserPersona.SubscribeToAllTips -> DebugEntry.Box.UserPersona.SubscribeToAllTips(boxId)
        is DebugItem.UserPersona.ClearTipsSubscriptions -> DebugEntry.Box.UserPersona.ResetSubscribedTips(boxId)
        is DebugItem.UserPersona.ClearTipsConsumed -> DebugEntry.Box.UserPersona.ResetConsumedTips()

        is DebugItem.Devices.ProfileSuggestionDismissed -> DebugEntry.Box.Devices.ProfileSuggestionDismissed(
            boxId = boxId,
            dismissed = entry.value
        )
    }
}
