/*
 * Describes the four navigation actions that leave the firmware screen. Each one pairs an action
 * id resource with an argument Bundle, and the Bundle is rebuilt every time `arguments` is read.
 * Two directions are equal, and hash the same, when their argument values match. Some destinations
 * get fixed arguments that are not constructor parameters: `forceUpdate` set to true, and a
 * constant `resultKey`.
 */
package networkapp.presentation.home.details.server.firmware.current.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.details.server.details.model.Server

public class FirmwareFragmentDirections {

    /**
     * Navigates to the history destination. `server` may be null, and the "server" entry is still
     * written to the bundle in that case.
     */
    public class ActionFirmwareFragmentToHistory(
        public val server: Server?
    ) : NavDirections {
        public override val actionId: Int = R.id.actionFirmwareFragmentToHistory

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The check uses the Server class, not the instance. A null `server` therefore
                // still takes the Parcelable branch when Server is Parcelable. Parcelable wins
                // when both interfaces apply, and the getter throws when neither does.
                if (Parcelable::class.java.isAssignableFrom(Server::class.java)) {
                    result.putParcelable("server", this.server as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Server::class.java)) {
                    result.putSerializable("server", this.server as Serializable?)
                } else {
                    throw UnsupportedOperationException(Server::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * A null server hashes to 0, which agrees with `equals` treating two null servers as
         * equal.
         */
        public override fun hashCode(): Int = server?.hashCode() ?: 0

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class comparison, rather than `is`, means a subclass instance never equals one
            // of these.
            if (other == null || other::class != this::class) return false
            other as ActionFirmwareFragmentToHistory
            if (server != other.server) return false
            return true
        }

        public override fun toString(): String = "ActionFirmwareFragmentToHistory(server=$server)"
    }

    public class ActionFirmwareFragmentToMultiboxNotificationsMessage(
        public val boxId: String
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_firmwareFragment_to_multiboxNotificationsMessage

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The destination reads this value back under the same "boxId" key.
                result.putString("boxId", this.boxId)
                return result
            }

        public override fun hashCode(): Int = boxId.hashCode()

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false
            other as ActionFirmwareFragmentToMultiboxNotificationsMessage
            if (boxId != other.boxId) return false
            return true
        }

        public override fun toString(): String =
            "ActionFirmwareFragmentToMultiboxNotificationsMessage(boxId=$boxId)"
    }

    /**
     * Navigates to the update destination, passing `box` and `resultKey` along with a
     * `forceUpdate` flag.
     */
    public class ActionFirmwareFragmentToUpdate(
        public val box: Box,
        public val resultKey: String
    ) : NavDirections {
        public override val actionId: Int = R.id.actionFirmwareFragmentToUpdate

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                    result.putParcelable("box", this.box as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                    result.putSerializable("box", this.box as Serializable)
                } else {
                    throw UnsupportedOperationException(Box::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("resultKey", this.resultKey)
                // This flag is always true and cannot be changed by the caller, so every update
                // started from here requests it.
                result.putBoolean("forceUpdate", true)
                return result
            }

        public override fun hashCode(): Int {
            var result = box.hashCode()
            result = 31 * result + resultKey.hashCode()
            // The constant flag still feeds the hash, which is consistent because all instances
            // share it. The result is ((box.hashCode() * 31 + resultKey.hashCode()) * 31) + 1231,
            // since Boolean `true` hashes to 1231.
            result = 31 * result + true.hashCode()
            return result
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false
            other as ActionFirmwareFragmentToUpdate
            if (box != other.box) return false
            if (resultKey != other.resultKey) return false
            // `forceUpdate` is not compared, because it is the same for every instance.
            return true
        }

        public override fun toString(): String =
            "ActionFirmwareFragmentToUpdate(box=$box, resultKey=$resultKey, forceUpdate=true)"
    }

    /**
     * Takes no arguments, and every instance sends the same fixed `resultKey` string.
     */
    public class ActionFirmwareFragmentToUpdateNotificationMessage : NavDirections {
        public override val actionId: Int =
            R.id.action_firmwareFragment_to_updateNotificationMessage

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("resultKey", "x-update-notification-result")
                return result
            }

        /**
         * Every instance equals every other instance of this class, so a single fixed hash keeps
         * `hashCode` consistent with `equals`.
         */
        public override fun hashCode(): Int = -1005458768

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other::class != this::class) return false
            return true
        }

        public override fun toString(): String =
            "ActionFirmwareFragmentToUpdateNotificationMessage(resultKey=x-update-notification-result)"
    }
}
