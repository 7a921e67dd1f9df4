/*
 * Models debug settings and actions as a sealed hierarchy of small value types, so a consumer can
 * branch over every DebugEntry with an exhaustive when. Most entries under Box, Repeater and Phone
 * carry the id of the box they act on, while the rest are global. Plain objects such as Devices,
 * WakeOnPon, Analytics or Rating only group related entries by name. The classes nested in those
 * objects implement DebugEntry or Box directly. Some entries are data classes compared by value,
 * and others are plain classes compared by identity.
 */
package networkapp.domain.debug.model

import common.domain.analytics.common.repository.AnalyticsRepository.DebugMode
import common.domain.box.model.BoxWakeState
import networkapp.domain.common.model.MacFilterType

@Suppress("detekt.ClassNaming")
sealed interface DebugEntry {

    /**
     * DebugEntry related to a specific box.
     */
    sealed interface Box : DebugEntry {

        data class MacFilterAppliedType(
            val boxId: String,
            val type: MacFilterType?
        ) : Box

        /**
         * Debugging options related to the User's persona, i.e. the tips he subscribed and consumed.
         */
        sealed interface UserPersona : Box {

            /**
             * These three are plain classes, so equality is by identity: two ResetSubscribedTips
             * with the same boxId are not equal, and toString shows no field values.
             */
            class ResetSubscribedTips(val boxId: String) : UserPersona
            /**
             * Unlike its siblings, this entry takes no box id, even though it sits under Box.
             */
            class ResetConsumedTips() : UserPersona
            class SubscribeToAllTips(val boxId: String) : UserPersona
        }

        data class DisplayWarningWifiEncryption(
            val boxId: String,
            val daysSinceDisplay: Int
        ) : Box

        data class DisplayWarningWifiEncryptionReset(
            val boxId: String
        ) : Box

        data class DisplayServerStorageInfo(
            val boxId: String,
            val displayed: Boolean?
        ) : Box

        /**
         * Devices is only a namespace. ProfileSuggestionDismissed is a plain class, so it compares
         * by identity, unlike the data classes around it.
         */
        object Devices {
            class ProfileSuggestionDismissed(
                val boxId: String,
                val dismissed: Boolean?
            ) : Box
        }

        object WakeOnPon {
            /**
             * WakeOnPon entries are data classes, so two with the same boxId and sid are equal and
             * hash alike.
             */
            data class DeleteWakeSid(val boxId: String, val sid: String?) : Box

            data class FakeWakeSid(val boxId: String, val sid: String?) : Box

            data class WakeState(val boxId: String, val state: BoxWakeState) : Box
        }
    }

    /**
     * DebugEntry related to the User's behavior. Global values.
     */
    sealed interface UserBehavior : DebugEntry {

        object DisplayCount {
            /**
             * Each count class is plain and compares by identity, so Reset is the only member of
             * DisplayCount with value equality.
             */
            class Device(val count: Int) : UserBehavior

            class Home(val count: Int) : UserBehavior

            class More(val count: Int) : UserBehavior

            class Network(val count: Int) : UserBehavior

            class Profile(val count: Int) : UserBehavior

            /**
             * As a data object, Reset has a single instance, and toString prints just "Reset".
             */
            data object Reset : UserBehavior {
                override fun toString() = "Reset"
            }
        }
    }

    sealed interface Repeater : DebugEntry {
        data class TooClose(
            val daysSinceDisplay: Int?,
            val boxId: String
        ) : Repeater {
            // Box id comes first in hash and text form, unlike the constructor order
            override fun hashCode(): Int = boxId.hashCode() * 31 + (daysSinceDisplay?.hashCode() ?: 0)

            override fun toString() = "TooClose(boxId=$boxId, daysSinceDisplay=$daysSinceDisplay)"
        }

        data class InstallationWarning(val boxId: String, val displayed: Boolean?) : Repeater
    }

    sealed interface Phone : DebugEntry {
        data class Clear(
            val boxId: String
        ) : Phone

        data class Show(
            val boxId: String,
            val isDisplayed: Boolean
        ) : Phone

        data class CanDisplayPermission(
            val boxId: String,
            val show: Boolean
        ) : Phone
    }

    /**
     * Analytics entries implement DebugEntry directly rather than a nested sealed interface, so
     * they appear as top-level cases in a when.
     */
    object Analytics {
        data class Log(val show: Boolean) : DebugEntry

        data class ValidationMode(val mode: DebugMode) : DebugEntry
    }

    object Application {
        data object ClearTooltips : DebugEntry {
            override fun toString() = "ClearTooltips"
        }

        data class LastAppVersion(val value: String?) : DebugEntry

        data class LastChangelogDisplayed(val value: String?) : DebugEntry
    }

    object Firebase {
        data class InstallationToken(val value: String?) : DebugEntry
    }

    object InAppUpdate {
        /**
         * Its text is "Clear", the same as Rating.Clear, so the two can only be told apart by
         * type, not by toString.
         */
        data object Clear : DebugEntry {
            override fun toString() = "Clear"
        }

        data class DaysSincePublication(val days: Int) : DebugEntry

        data class DisplayDayCount(val days: Int?) : DebugEntry

        data class Error(val value: Boolean) : DebugEntry

        data class State(val state: Type) : DebugEntry {
            enum class Type { UP_TO_DATE, AVAILABLE, ERROR }
        }
    }

    object MockBox {
        data object Create : DebugEntry {
            override fun toString() = "Create"
        }
    }

    object Notification {
        data class ForceNotificationDisplay(val enabled: Boolean) : DebugEntry

        /**
         * Notification mixes one data class with plain classes, which compare by identity and
         * print no field values.
         */
        class Id(val value: String?) : DebugEntry

        class NewDeviceSubscription(val enabled: Boolean) : DebugEntry

        class PasswordResetSubscription(val enabled: Boolean) : DebugEntry

        class Token(val value: String?) : DebugEntry

        class UpdateSubscription(val enabled: Boolean) : DebugEntry
    }

    object Rating {
        data object Clear : DebugEntry {
            override fun toString() = "Clear"
        }

        data class DisplayCount(val count: Int) : DebugEntry

        data class DisplayDate(val dateInMs: Long) : DebugEntry
    }

    object RemoteInAppMessage {
        data object DisplayTestPage : DebugEntry {
            override fun toString() = "DisplayTestPage"
        }
    }

    object Wifi {
        data class PlanningHelp(val displayed: Boolean?) : DebugEntry
    }
}
