/*
 * Carries the picker's navigation arguments: the key under which the chosen port is returned, a
 * box id, and the current source port. fromBundle rebuilds them from a Bundle and throws
 * IllegalArgumentException for any missing or null entry, so callers never get a partial set.
 */
package networkapp.presentation.network.lan.port.edit.source.port.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort

public data class PortForwardSourcePortFragmentArgs(
    public val resultKey: String,
    public val boxId: String,
    public val sourcePort: PortForwardingPort,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PortForwardSourcePortFragmentArgs {
            // Set before any read so the bundle can unparcel PortForwardingPort, which is an app
            // class rather than a framework one.
            bundle.classLoader = PortForwardSourcePortFragmentArgs::class.java.classLoader
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __sourcePort : PortForwardingPort?
            if (bundle.containsKey("sourcePort")) {
                // A Bundle can only hold this type if it is Parcelable or Serializable, so any
                // other type is rejected before its value is read.
                if (Parcelable::class.java.isAssignableFrom(PortForwardingPort::class.java) ||
                        Serializable::class.java.isAssignableFrom(PortForwardingPort::class.java)) {
                    // The cast is to the nullable type, so a stored null gets through here and is
                    // caught just below. A value of some other type throws ClassCastException
                    // instead.
                    __sourcePort = bundle.get("sourcePort") as PortForwardingPort?
                } else {
                    throw UnsupportedOperationException(PortForwardingPort::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__sourcePort == null) {
                    throw IllegalArgumentException("Argument \"sourcePort\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sourcePort\" is missing and does not have an android:defaultValue")
            }
            return PortForwardSourcePortFragmentArgs(__resultKey, __boxId, __sourcePort)
        }
    }
}
