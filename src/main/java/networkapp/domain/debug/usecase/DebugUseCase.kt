/*
 * Backs a debug screen: it builds the list of debug entries to show, applies an edited entry back
 * to storage, and can register a mock box. The list reads only the five display counts from the
 * debug repository; every other entry carries a fixed value. changeSetting routes each entry kind
 * to the debug, wake or user-behavior repository, or ignores it. createMockBox goes through the
 * box repository and its preferences in a fixed order: store the box, write its address, refresh
 * the API version, then write the app token.
 */
package networkapp.domain.debug.usecase

import common.data.analytics.repository.AnalyticsRepositoryImpl
import common.data.box.repository.BoxWakeRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.analytics.common.repository.AnalyticsRepository
import common.domain.box.model.BoxModel
import java.util.UUID
import networkapp.data.debug.repository.DebugRepositoryNoOp
import networkapp.data.user.behavior.repository.UserBehaviorRepositoryImpl
import networkapp.domain.debug.model.DebugDisplayCount
import networkapp.domain.debug.model.DebugEntry
import networkapp.domain.debug.model.DebugEntry.Analytics
import networkapp.domain.debug.model.DebugEntry.Application
import networkapp.domain.debug.model.DebugEntry.Box
import networkapp.domain.debug.model.DebugEntry.Firebase
import networkapp.domain.debug.model.DebugEntry.InAppUpdate
import networkapp.domain.debug.model.DebugEntry.MockBox
import networkapp.domain.debug.model.DebugEntry.Notification
import networkapp.domain.debug.model.DebugEntry.Phone
import networkapp.domain.debug.model.DebugEntry.Rating
import networkapp.domain.debug.model.DebugEntry.RemoteInAppMessage
import networkapp.domain.debug.model.DebugEntry.Repeater
import networkapp.domain.debug.model.DebugEntry.UserBehavior
import networkapp.domain.debug.model.DebugEntry.UserBehavior.DisplayCount
import networkapp.domain.debug.model.DebugEntry.Wifi
import networkapp.domain.user.model.Tip

class DebugUseCase(
    private val debugRepository: DebugRepositoryNoOp,
    private val boxRepository: BoxRepositoryImpl,
    val wakeRepository: BoxWakeRepositoryImpl,
    private val userBehaviorRepository: UserBehaviorRepositoryImpl,
    val statsRepository: AnalyticsRepositoryImpl,
) {
    /**
     * Four entry kinds throw UnsupportedOperationException: Firebase.InstallationToken,
     * Notification.Id, Notification.Token and RemoteInAppMessage.DisplayTestPage. Callers must not
     * pass these kinds here. Every other kind either writes to a repository or returns without
     * effect.
     */
    fun changeSetting(entry: DebugEntry) {
        when (entry) {
            is Firebase.InstallationToken -> throw UnsupportedOperationException()
            is Notification.Id,
            is Notification.Token,
                -> throw UnsupportedOperationException()

            // Entries below have nothing to store in this build
            is Notification.ForceNotificationDisplay -> Unit
            is Notification.UpdateSubscription -> Unit
            is Notification.NewDeviceSubscription -> Unit
            is Notification.PasswordResetSubscription -> Unit
            is Rating.DisplayCount -> Unit
            is Rating.DisplayDate -> Unit
            is Rating.Clear -> Unit
            is Analytics.Log -> Unit
            is Analytics.ValidationMode -> Unit
            is Wifi.PlanningHelp -> Unit
            is Application.LastAppVersion -> Unit
            is Application.LastChangelogDisplayed -> Unit
            is Application.ClearTooltips -> Unit
            is InAppUpdate.State -> Unit
            is InAppUpdate.Error -> Unit
            is InAppUpdate.DaysSincePublication -> Unit
            is InAppUpdate.DisplayDayCount -> Unit
            // InAppUpdate.Clear is matched by value, like DisplayCount.Reset and MockBox.Create,
            // not with an is check.
            InAppUpdate.Clear -> Unit
            is UserBehavior -> {
                // Read-modify-write: only the field named by the entry changes, and the other four
                // keep their stored values. For example, stored (home 3, device 1, profile 0,
                // network 0, more 2) with DisplayCount.Device(5) becomes (3, 5, 0, 0, 2).
                val c = debugRepository.getDisplayCount()
                debugRepository.setDisplayCount(when (entry) {
                    is DisplayCount.Home -> c.copy(home = entry.count)
                    is DisplayCount.Device -> c.copy(device = entry.count)
                    is DisplayCount.Profile -> c.copy(profile = entry.count)
                    is DisplayCount.Network -> c.copy(network = entry.count)
                    is DisplayCount.More -> c.copy(more = entry.count)
                    // Reset ignores the stored counts and writes zero for all five fields.
                    DisplayCount.Reset -> DebugDisplayCount(0, 0, 0, 0, 0)
                })
            }
            is RemoteInAppMessage.DisplayTestPage -> throw UnsupportedOperationException()
            is Box.WakeOnPon.WakeState -> wakeRepository.setBoxWakeState(entry.boxId, entry.state)
            is Box.WakeOnPon.FakeWakeSid -> wakeRepository.setBoxWopSid(entry.boxId, "fake_sid_is_set")
            is Box.WakeOnPon.DeleteWakeSid -> wakeRepository.setBoxWopSid(entry.boxId, null)
            is Box.UserPersona -> when (entry) {
                is Box.UserPersona.SubscribeToAllTips -> entry.boxId.let {
                    // Subscribes the box to six tips with one call each. The two reset entries
                    // below change nothing.
                    userBehaviorRepository.setTipSubscription(it, Tip.EditWifiConfig)
                    userBehaviorRepository.setTipSubscription(it, Tip.FilesApp)
                    userBehaviorRepository.setTipSubscription(it, Tip.SleepPlanning)
                    userBehaviorRepository.setTipSubscription(it, Tip.WifiDiagnostic)
                    userBehaviorRepository.setTipSubscription(it, Tip.WifiPlanning)
                    userBehaviorRepository.setTipSubscription(it, Tip.WifiSharing)
                }

                is Box.UserPersona.ResetConsumedTips -> Unit
                is Box.UserPersona.ResetSubscribedTips -> Unit
            }
            is Box.DisplayWarningWifiEncryptionReset -> Unit
            is Box.DisplayWarningWifiEncryption -> Unit
            is Box.MacFilterAppliedType -> Unit
            is Box.DisplayServerStorageInfo -> Unit
            is Repeater.InstallationWarning -> Unit
            is Repeater.TooClose -> Unit
            is Phone.CanDisplayPermission -> Unit
            is Phone.Show -> Unit
            is Phone.Clear -> Unit
            is Box.Devices.ProfileSuggestionDismissed,
            MockBox.Create,
                -> Unit
        }
    }

    /**
     * The order matters: the box must exist before its configuration is loaded, and the address is
     * saved before the API version is refreshed.
     */
    suspend fun createMockBox(url: String, port: Int, name: String?) {
        // A fresh random id makes each call create a separate box, even when the url and port
        // repeat.
        val boxId = UUID.randomUUID().toString()
        // The name may be null, and the default name is shown then. Authorization is written
        // separately below.
        val box = BoxModel(name, "Mock box", boxId, BoxModel.Type.UNKNOWN, false, true)
        // Stores the box first, so the configuration calls below have a box id to look up.
        boxRepository.putBox(box)

        // Configure mocked box properly
        with(boxRepository.preferences) {
            loadBoxConfiguration(boxId).let {
                // Saves only when the stored domain or port differs. If both already match url and
                // port, nothing is written before the refresh.
                if (it.apiDomain != url || it.securePort != port) {
                    it.apiDomain = url
                    it.securePort = port
                    saveBoxConfiguration(it, false)
                }
            }
            // Runs after the domain and port are saved, so the refresh happens with the new
            // address already in stored configuration.
            boxRepository.refreshApiVersion(boxId)
            // Loads the configuration again instead of reusing the object above, so the token is
            // set on whatever is stored after the refresh.
            loadBoxConfiguration(box.id).let {
                // A fixed app token string is written for every mock box.
                it.appToken = "TOKEN"
                saveBoxConfiguration(it, true)
            }
        }
    }

    /**
     * Suspends only for the repository read. Apart from the display counts, each entry holds a
     * hard-coded value such as false, 0 or null, not the current stored setting.
     */
    suspend fun getGeneralDebugItems(): List<DebugEntry> {
        // Read once, so all five count entries come from the same snapshot.
        val c = debugRepository.getDisplayCount()
        // Includes MockBox.Create, which changeSetting ignores, and three kinds that changeSetting
        // rejects by throwing.
        return listOf(
            Firebase.InstallationToken(null),
            Notification.Id(null),
            Notification.Token(null),
            Notification.ForceNotificationDisplay(false),
            Notification.UpdateSubscription(false),
            Notification.NewDeviceSubscription(false),
            Notification.PasswordResetSubscription(false),
            Rating.DisplayDate(0L),
            Rating.DisplayCount(0),
            Rating.Clear,
            Analytics.Log(false),
            Analytics.ValidationMode(AnalyticsRepository.DebugMode.DISABLED),
            Wifi.PlanningHelp(false),
            Application.LastAppVersion(null),
            Application.LastChangelogDisplayed(null),
            Application.ClearTooltips,
            InAppUpdate.State(InAppUpdate.State.Type.ERROR),
            InAppUpdate.Error(true),
            InAppUpdate.DaysSincePublication(0),
            InAppUpdate.DisplayDayCount(null),
            InAppUpdate.Clear,
            UserBehavior.DisplayCount.Home(c.home),
            UserBehavior.DisplayCount.Device(c.device),
            UserBehavior.DisplayCount.Profile(c.profile),
            UserBehavior.DisplayCount.Network(c.network),
            UserBehavior.DisplayCount.More(c.more),
            UserBehavior.DisplayCount.Reset,
            RemoteInAppMessage.DisplayTestPage,
            MockBox.Create,
        )
    }
}
