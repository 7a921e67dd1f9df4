/*
 * Builds the two navigation actions that leave the WireGuard advanced user configuration screen,
 * one to IP selection and one to keep-alive duration. The companion functions are the entry points
 * and return each action as plain NavDirections. Each action class builds a new Bundle every time
 * its arguments are read, holding its own argument plus a fixed "resultKey" string. Equality and
 * hashing depend only on the constructor argument, so two actions built from equal values are
 * interchangeable.
 */
package networkapp.presentation.vpn.server.user.configure.advanced.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.vpn.server.user.configure.advanced.common.model.IpSelection

class WireGuardAdvancedConfigUserFragmentDirections {
    companion object {
        fun actionWireGuardAdvancedConfigUserIpSelection(selection: IpSelection): NavDirections =
            ActionWireGuardAdvancedConfigUserIpSelection(selection)

        fun actionWireGuardAdvancedConfigUserKeepAlive(initialDuration: Int): NavDirections =
            ActionWireGuardAdvancedConfigUserKeepAlive(initialDuration)
    }


    class ActionWireGuardAdvancedConfigUserIpSelection(val selection: IpSelection) : NavDirections {
        override val actionId = R.id.actionWireGuardAdvancedConfigUserIpSelection
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made against the IpSelection class, not the instance, with
                // Parcelable tried before Serializable. If IpSelection is neither, nothing fails
                // when the action is created; the exception is thrown only when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(IpSelection::class.java)) {
                    result.putParcelable("selection", selection as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(IpSelection::class.java)) {
                    result.putSerializable("selection", selection as Serializable)
                } else {
                    throw UnsupportedOperationException(IpSelection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The result key is a constant rather than a constructor value, so equals and
                // hashCode ignore it even though toString shows it.
                result.putString("resultKey", "x-ip-selection-result")
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionWireGuardAdvancedConfigUserIpSelection) return false
            return selection == other.selection
        }

        /**
         * The hash comes only from selection, which matches equals; the fixed offset does not
         * affect which actions compare equal.
         */
        override fun hashCode(): Int = selection.hashCode() * 31 - 138937713

        override fun toString(): String =
            "ActionWireGuardAdvancedConfigUserIpSelection(selection=$selection, resultKey=x-ip-selection-result)"
    }

    class ActionWireGuardAdvancedConfigUserKeepAlive(val initialDuration: Int) : NavDirections {
        override val actionId = R.id.actionWireGuardAdvancedConfigUserKeepAlive
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // No range check is made here, so any Int, including zero or a negative value, is
                // passed to the destination as given.
                result.putInt("initialDuration", initialDuration)
                result.putString("resultKey", "x-keep-alive-result")
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionWireGuardAdvancedConfigUserKeepAlive) return false
            return initialDuration == other.initialDuration
        }

        override fun hashCode(): Int = initialDuration.hashCode() * 31 + 834843728

        override fun toString(): String =
            "ActionWireGuardAdvancedConfigUserKeepAlive(initialDuration=$initialDuration, resultKey=x-keep-alive-result)"
    }
}
