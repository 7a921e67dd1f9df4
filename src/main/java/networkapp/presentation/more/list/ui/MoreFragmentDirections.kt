/*
 * Builds NavDirections for the destinations reachable from the more screen. Each one pairs a fixed
 * action id from R.id with a Bundle of its arguments. The companion's factory functions create the
 * data classes, and each data class's arguments getter builds a new Bundle on every read. That
 * Bundle is keyed by the names the receiving screens read, such as "boxId". Object arguments are
 * stored through putParcelable or putSerializable, chosen at run time by which interface the
 * declared class implements. The private constructor leaves the outer class usable only as a
 * namespace for these types and factories.
 */
package networkapp.presentation.more.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.presentation.StartUpDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.more.debug.model.DebugType

class MoreFragmentDirections private constructor() {

    /**
     * actionId and arguments are computed getters rather than stored fields, so two equal
     * instances still hand out separate Bundles.
     */
    data class ActionHomeToDebug(
            val boxId: String,
            val type: DebugType,
            val title: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionHomeToDebug

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            // The branch is picked from the declared class, not the value, so every DebugType
            // takes the same path. An enum that does not implement Parcelable falls through to the
            // Serializable branch.
            if (Parcelable::class.java.isAssignableFrom(DebugType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DebugType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                // This is reached only if DebugType implements neither interface, and the
                // exception is raised when arguments is read, not when the action is created.
                throw UnsupportedOperationException(DebugType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("title", this.title)
            return result
        }
    }

    data class ActionHomeToInfo(
            val boxId: String,
            val appName: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionHomeToInfo

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            result.putString("appName", this.appName)
            return result
        }
    }

    data class ActionMoreHomeToNotificationConfiguration(
            val boxId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_more_home_to_notification_configuration

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            return result
        }
    }

    data class ActionMoreHomeToSupport(
            val boxId: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_more_home_to_support

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            return result
        }
    }

    data class ActionMoreHomeToWifiSharing(
            val boxId: String,
            val action: HomeFeature.GuestAccess?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_more_home_to_wifi_sharing

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            // A null action passes through the nullable cast and is stored as a null entry under
            // "action".
            if (Parcelable::class.java.isAssignableFrom(HomeFeature::class.java)) {
                result.putParcelable("action", this.action as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(HomeFeature::class.java)) {
                result.putSerializable("action", this.action as Serializable?)
            }
            return result
        }
    }

    /**
     * The factories return the NavDirections interface, so callers can pass the result straight to
     * navigate without naming the data classes.
     */
    companion object {
        fun actionHomeToDebug(boxId: String, type: DebugType, title: String): NavDirections =
            ActionHomeToDebug(boxId, type, title)

        fun actionHomeToInfo(boxId: String, appName: String): NavDirections = ActionHomeToInfo(boxId, appName)

        fun actionMoreHomeToNotificationConfiguration(boxId: String): NavDirections =
            ActionMoreHomeToNotificationConfiguration(boxId)

        fun actionMoreHomeToSupport(boxId: String): NavDirections = ActionMoreHomeToSupport(boxId)

        fun actionMoreHomeToWifiSharing(boxId: String, action: HomeFeature.GuestAccess?): NavDirections =
            ActionMoreHomeToWifiSharing(boxId, action)

        /**
         * Delegates to StartUpDirections, so both the action id and the arguments for the box list
         * come from there.
         */
        fun actionGlobalBoxList(): NavDirections = StartUpDirections.actionGlobalBoxList()
    }
}
