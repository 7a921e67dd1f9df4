/*
 * Models each row of a debug screen as one variant of a sealed hierarchy, grouped by area, where
 * each row has an Int id and most also carry the value it shows. Nullable values let a row show
 * that nothing is stored yet. The canClear flag defaults to false on the interface. Box and Wifi
 * fix it to true, Repeater rows take it per instance, and several groups restate false as final.
 * Because the hierarchy is sealed, any exhaustive when over DebugItem must be updated whenever a
 * variant is added.
 */
package networkapp.presentation.more.debug.model

import networkapp.presentation.more.debug.list.model.DebugBoxWakeState
import networkapp.presentation.network.common.model.MacFilterType

sealed interface DebugItem {

    val id: Int
    /**
     * Defaults to false. Groups that neither restate nor override it, such as MockBox, Rating and
     * UserPersona, inherit this value.
     */
    val canClear: Boolean
        get() = false

    sealed class Box : DebugItem {

        /**
         * Final, so no Box variant can turn clearing off. It is stored once per instance and is
         * not a constructor parameter, so it takes no part in the generated equals, hashCode or
         * toString.
         */
        final override val canClear: Boolean = true

        data class MacFilterSavedType(override val id: Int, val type: MacFilterType?) : Box()

        data class ServerStorageInfo(
            override val id: Int,
            val displayed: Boolean?,
        ) : Box()

        data class DisplayWarningWifiEncryption(
            override val id: Int,
            val daysSinceDisplay: Int,
        ) : Box()

        data class DisplayWarningWifiEncryptionReset(override val id: Int) : Box()
    }

    sealed class MockBox : DebugItem {

        data class Create(override val id: Int) : MockBox()
    }

    sealed class Repeater : DebugItem {

        /**
         * Unlike Box, the caller decides canClear per row. It is a constructor property here, so
         * two rows that differ only in canClear are not equal.
         */
        data class TooClose(
            override val id: Int,
            val daysSinceDisplay: Int?,
            override val canClear: Boolean,
        ) : Repeater()

        data class InstallationWarning(
            override val id: Int,
            val displayed: Boolean?,
            override val canClear: Boolean,
        ) : Repeater()
    }

    sealed class WakeOnPon : DebugItem {

        data class WakeState(
            override val id: Int,
            val state: DebugBoxWakeState,
        ) : WakeOnPon()

        /**
         * The generated equals and componentN still follow the constructor order, sid then id. The
         * hand-written hashCode uses the same two fields, so equal instances still hash alike. For
         * example, sid = null and id = 3 gives 3 * 31 + 0 = 93.
         */
        data class FakeWakeSid(
            val sid: String?,
            override val id: Int,
        ) : WakeOnPon() {
            // id comes first in hashCode and toString despite the constructor order
            override fun hashCode(): Int = id.hashCode() * 31 + (sid?.hashCode() ?: 0)

            override fun toString(): String = "FakeWakeSid(id=$id, sid=$sid)"
        }

        data class DeleteWakeSid(
            val sid: String?,
            override val id: Int,
        ) : WakeOnPon() {
            /**
             * Same pattern as FakeWakeSid. With sid = null and id = 2, the hash is 62.
             */
            override fun hashCode(): Int = id.hashCode() * 31 + (sid?.hashCode() ?: 0)

            override fun toString(): String = "DeleteWakeSid(id=$id, sid=$sid)"
        }
    }

    sealed class Application : DebugItem {

        data class LastChangelogDisplayed(
            val value: String?,
            override val id: Int,
        ) : Application() {
            /**
             * A null value adds 0, so only the id term remains. With id = 4, the hash is 124.
             */
            override fun hashCode(): Int = id.hashCode() * 31 + (value?.hashCode() ?: 0)

            override fun toString(): String = "LastChangelogDisplayed(id=$id, value=$value)"
        }

        data class HomeDisplayCount(
            override val id: Int,
            val value: Int,
        ) : Application()

        data class LastAppVersion(
            val value: String?,
            override val id: Int,
        ) : Application() {
            override fun hashCode(): Int = id.hashCode() * 31 + (value?.hashCode() ?: 0)

            override fun toString(): String = "LastAppVersion(id=$id, value=$value)"
        }
    }

    sealed class Wifi : DebugItem {

        /**
         * Like Box, every Wifi row is clearable and no variant can change that.
         */
        final override val canClear: Boolean = true

        data class DisplayPlanningHelp(
            override val id: Int,
            val value: Boolean?,
        ) : Wifi()
    }

    sealed class Analytics : DebugItem {

        /**
         * Restates the interface default but marks it final, which stops any Analytics variant
         * from making itself clearable. The getter keeps no backing field.
         */
        final override val canClear: Boolean
            get() = false

        data class ValidationMode(
            override val id: Int,
            val mode: DebugAnalyticsMode,
        ) : Analytics()

        data class Log(
            override val id: Int,
            val show: Boolean,
        ) : Analytics()
    }

    sealed class Notification : DebugItem {

        final override val canClear: Boolean
            get() = false

        data class Id(
            val value: String?,
            override val id: Int,
        ) : Notification() {
            override fun hashCode(): Int = id.hashCode() * 31 + (value?.hashCode() ?: 0)

            override fun toString(): String = "Id(id=$id, value=$value)"
        }

        data class ForceNotificationDisplay(
            override val id: Int,
            val enabled: Boolean,
        ) : Notification()
    }

    sealed class Rating : DebugItem {

        /**
         * The value is nullable, so a row can exist before any date has been stored.
         */
        data class DisplayDate(
            override val id: Int,
            val value: Long?,
        ) : Rating()

        data class DisplayCount(
            override val id: Int,
            val value: Int,
        ) : Rating()

        /**
         * Carries only an id. It acts as an action row and holds no value.
         */
        data class Reset(override val id: Int) : Rating()
    }

    sealed class UserPersona : DebugItem {

        data class SubscribeToAllTips(
            val boxId: String,
            override val id: Int,
        ) : UserPersona() {
            /**
             * boxId is non-null, so the hash needs no null fallback. It is still ordered id first,
             * the same as the other overrides.
             */
            override fun hashCode(): Int = id.hashCode() * 31 + boxId.hashCode()

            override fun toString(): String = "SubscribeToAllTips(id=$id, boxId=$boxId)"
        }

        data class ClearTipsSubscriptions(
            val boxId: String,
            override val id: Int,
        ) : UserPersona() {
            override fun hashCode(): Int = id.hashCode() * 31 + boxId.hashCode()

            override fun toString(): String = "ClearTipsSubscriptions(id=$id, boxId=$boxId)"
        }

        /**
         * Unlike the two rows above, this one is not tied to a boxId.
         */
        data class ClearTipsConsumed(override val id: Int) : UserPersona()
    }

    sealed class Devices : DebugItem {

        final override val canClear: Boolean
            get() = false

        data class ProfileSuggestionDismissed(
            override val id: Int,
            val value: Boolean?,
        ) : Devices()
    }

    sealed class InAppUpdate : DebugItem {

        final override val canClear: Boolean
            get() = false

        /**
         * Nullable, unlike DaysSincePublication below, so a missing last display can be told apart
         * from zero days.
         */
        data class DaysSinceLasDisplay(
            override val id: Int,
            val value: Int?,
        ) : InAppUpdate()

        data class DaysSincePublication(
            override val id: Int,
            val value: Int,
        ) : InAppUpdate()

        data class State(
            override val id: Int,
            val value: DebugInAppUpdateState,
        ) : InAppUpdate()

        data class Error(
            override val id: Int,
            val value: Boolean,
        ) : InAppUpdate()

        /**
         * Action row with only an id. It stays non-clearable because the group's canClear is
         * final.
         */
        data class Clear(override val id: Int) : InAppUpdate()
    }

    sealed class Phone : DebugItem {

        final override val canClear: Boolean
            get() = false

        data class Display(
            override val id: Int,
            val isShown: Boolean,
        ) : Phone()

        data class CanDisplayPermission(
            override val id: Int,
            val canDisplay: Boolean,
        ) : Phone()

        /**
         * Like InAppUpdate.Clear, this is an id-only action row under a final false canClear.
         */
        data class Clear(override val id: Int) : Phone()
    }
}
