/*
 * Models every row of a debug settings list as a closed hierarchy: each sealed group below holds
 * the data classes for one feature, and each data class carries the row's current value alongside
 * an Int id. Because the interface and all groups are sealed, a `when` over DebugItem or over one
 * group can be exhaustive, so adding a subclass makes each exhaustive `when` handle it. Data
 * classes generate equals from their constructor properties; the string-bearing ones replace the
 * generated hashCode and toString with hand-written versions.
 */
package networkapp.presentation.more.debug.list.model

import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.more.debug.model.DebugAnalyticsMode
import networkapp.presentation.more.debug.model.DebugInAppUpdateState

/**
 * A row is identified by its concrete subclass plus its id; there is no common value property, so
 * callers read the value through the specific subclass.
 */
sealed interface DebugItem {

    /**
     * Every subclass declares id as a constructor property, so id always takes part in the
     * generated equals.
     */
    val id: Int

    sealed class MockBox : DebugItem {
        data class Create(override val id: Int) : MockBox()
    }

    sealed class Notification : DebugItem {
        data class Token(val value: String?, override val id: Int) : Notification() {
            /**
             * Hash is id times 31 plus the value's hash, with a null value counting as 0; for id 3
             * and null value this gives 93. Equal objects share id and value, so this stays
             * consistent with the generated equals.
             */
            override fun hashCode(): Int = id.hashCode() * 31 + (value?.hashCode() ?: 0)
            /**
             * Prints id before value, the reverse of the constructor order.
             */
            override fun toString(): String = "Token(id=$id, value=$value)"
        }
        data class Id(val value: String?, override val id: Int) : Notification() {
            override fun hashCode(): Int = id.hashCode() * 31 + (value?.hashCode() ?: 0)
            override fun toString(): String = "Id(id=$id, value=$value)"
        }
        data class ForceNotificationDisplay(override val id: Int, val enabled: Boolean) : Notification()
        data class PasswordReset(override val id: Int, val enabled: Boolean) : Notification()
        data class FirmwareUpdateState(override val id: Int, val enabled: Boolean) : Notification()
        data class NewDevice(override val id: Int, val enabled: Boolean) : Notification()
    }

    sealed class Repeater : DebugItem {
        /**
         * Unlike Box items, canClear is supplied per instance here and takes part in equality.
         */
        data class TooClose(override val id: Int, val daysSinceDisplay: Int?, val canClear: Boolean) : Repeater()
        data class InstallationWarning(override val id: Int, val displayed: Boolean?, val canClear: Boolean) : Repeater()
    }

    sealed class Rating : DebugItem {
        data class Reset(override val id: Int) : Rating()
        data class DisplayCount(override val id: Int, val value: Int) : Rating()
        /**
         * Nullable, so a row can hold no date at all, unlike DisplayCount which always has a
         * number.
         */
        data class DisplayDate(override val id: Int, val value: Long?) : Rating()
    }

    sealed class Wifi : DebugItem {
        data class DisplayPlanningHelp(override val id: Int, val value: Boolean?) : Wifi()
    }

    sealed class WakeOnPon : DebugItem {
        data class FakeWakeSid(val sid: String?, override val id: Int) : WakeOnPon() {
            /**
             * Same 31-based combination as the notification items, keyed on sid instead of value.
             */
            override fun hashCode(): Int = id.hashCode() * 31 + (sid?.hashCode() ?: 0)
            override fun toString(): String = "FakeWakeSid(id=$id, sid=$sid)"
        }
        data class DeleteWakeSid(val sid: String?, override val id: Int) : WakeOnPon() {
            override fun hashCode(): Int = id.hashCode() * 31 + (sid?.hashCode() ?: 0)
            override fun toString(): String = "DeleteWakeSid(id=$id, sid=$sid)"
        }
        data class WakeState(override val id: Int, val state: DebugBoxWakeState) : WakeOnPon()
    }

    sealed class Installation : DebugItem {
        data class Token(val value: String?, override val id: Int) : Installation() {
            override fun hashCode(): Int = id.hashCode() * 31 + (value?.hashCode() ?: 0)
            override fun toString(): String = "Token(id=$id, value=$value)"
        }
    }

    sealed class Analytics : DebugItem {
        data class ValidationMode(override val id: Int, val mode: DebugAnalyticsMode) : Analytics()
        data class Log(override val id: Int, val show: Boolean) : Analytics()
    }

    sealed class Application : DebugItem {
        data class LastAppVersion(val value: String?, override val id: Int) : Application() {
            override fun hashCode(): Int = id.hashCode() * 31 + (value?.hashCode() ?: 0)
            override fun toString(): String = "LastAppVersion(id=$id, value=$value)"
        }
        data class LastChangelogDisplayed(val value: String?, override val id: Int) : Application() {
            override fun hashCode(): Int = id.hashCode() * 31 + (value?.hashCode() ?: 0)
            override fun toString(): String = "LastChangelogDisplayed(id=$id, value=$value)"
        }
        data class ClearTooltips(override val id: Int) : Application()
    }

    sealed class Box : DebugItem {

        /**
         * Declared in the sealed class body rather than in a constructor, so it is true for every
         * Box item and is left out of each subclass's generated equals, hashCode and toString.
         */
        val canClear: Boolean = true

        data class ServerStorageInfo(override val id: Int, val displayed: Boolean?) : Box()
        data class DisplayWarningWifiEncryption(override val id: Int, val daysSinceDisplay: Int) : Box()
        data class DisplayWarningWifiEncryptionReset(override val id: Int) : Box()
        /**
         * Type is nullable, so a row can show that no filter type is saved.
         */
        data class MacFilterSavedType(override val id: Int, val type: MacFilterType?) : Box()
    }

    sealed class InAppUpdate : DebugItem {
        data class Clear(override val id: Int) : InAppUpdate()
        data class State(override val id: Int, val value: DebugInAppUpdateState) : InAppUpdate()
        data class Error(override val id: Int, val value: Boolean) : InAppUpdate()
        /**
         * Nullable value, while DaysSincePublication below always carries a number.
         */
        data class DaysSinceLasDisplay(override val id: Int, val value: Int?) : InAppUpdate()
        data class DaysSincePublication(override val id: Int, val value: Int) : InAppUpdate()
    }

    sealed class Phone : DebugItem {
        /**
         * A Phone row holds one Boolean each; Clear carries only its id, like the other
         * reset-style items.
         */
        data class CanDisplayPermission(override val id: Int, val canDisplay: Boolean) : Phone()
        data class Display(override val id: Int, val isShown: Boolean) : Phone()
        data class Clear(override val id: Int) : Phone()
    }

    sealed class Devices : DebugItem {
        data class ProfileSuggestionDismissed(override val id: Int, val value: Boolean?) : Devices()
    }

    sealed class RemoteInAppMessage : DebugItem {
        /**
         * Carries no value, so two instances are equal only when their ids match.
         */
        data class DisplayTestPage(override val id: Int) : RemoteInAppMessage()
    }

    sealed class UserBehavior : DebugItem {
        data class ResetDisplayCount(override val id: Int) : UserBehavior()
        /**
         * Each per-screen counter is a separate subclass with its own id, and ResetDisplayCount
         * holds no count.
         */
        data class HomeDisplayCount(override val id: Int, val count: Int) : UserBehavior()
        data class NetworkDisplayCount(override val id: Int, val count: Int) : UserBehavior()
        data class DeviceDisplayCount(override val id: Int, val count: Int) : UserBehavior()
        data class ProfileDisplayCount(override val id: Int, val count: Int) : UserBehavior()
        data class MoreDisplayCount(override val id: Int, val count: Int) : UserBehavior()
    }

    sealed class UserPersona : DebugItem {
        data class ClearTipsConsumed(override val id: Int) : UserPersona()
        data class ClearTipsSubscriptions(val boxId: String, override val id: Int) : UserPersona() {
            /**
             * boxId is non-null, so its hash is added without a null fallback; for id 2 the result
             * is 62 plus boxId's hash.
             */
            override fun hashCode(): Int = id.hashCode() * 31 + boxId.hashCode()
            override fun toString(): String = "ClearTipsSubscriptions(id=$id, boxId=$boxId)"
        }
        data class SubscribeToAllTips(val boxId: String, override val id: Int) : UserPersona() {
            override fun hashCode(): Int = id.hashCode() * 31 + boxId.hashCode()
            override fun toString(): String = "SubscribeToAllTips(id=$id, boxId=$boxId)"
        }
    }
}
