/*
 * Holds the target-port screen's navigation arguments and rebuilds them from a Bundle. It throws
 * IllegalArgumentException when either required key is missing or holds null.
 */
package networkapp.presentation.network.lan.port.edit.target.port.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.lan.port.common.model.PortForwardingPort

/** Arguments for the [PortForwardTargetPortFragment]. */
data class PortForwardTargetPortFragmentArgs(
    /** Key of the result for this modal. */
    val resultKey: String,
    /** Selected target port. */
    val targetPort: PortForwardingPort
) : NavArgs {

    companion object {

        /** Reconstructs arguments from a bundle. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PortForwardTargetPortFragmentArgs {
            // Set before any value is read so the bundle can unmarshal PortForwardingPort with
            // this app's class loader.
            bundle.setClassLoader(PortForwardTargetPortFragmentArgs::class.java.classLoader)
            // containsKey separates an absent key from a key stored with null, so each case gets
            // its own message.
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("targetPort")) {
                throw IllegalArgumentException("Required argument \"targetPort\" is missing and does not have an android:defaultValue")
            }
            // Runtime check that PortForwardingPort can live in a Bundle at all; it throws before
            // the value is read.
            if (!Parcelable::class.java.isAssignableFrom(PortForwardingPort::class.java) &&
                !Serializable::class.java.isAssignableFrom(PortForwardingPort::class.java)
            ) {
                throw UnsupportedOperationException("${PortForwardingPort::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null reaches the elvis throw, while a value of another type fails the cast
            // with ClassCastException.
            val targetPort = bundle["targetPort"] as PortForwardingPort? ?: throw IllegalArgumentException("Argument \"targetPort\" is marked as non-null but was passed a null value.")
            return PortForwardTargetPortFragmentArgs(resultKey, targetPort)
        }
    }
}
