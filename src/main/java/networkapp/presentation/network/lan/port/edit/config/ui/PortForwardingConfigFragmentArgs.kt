/*
 * Holds the three values the port-forwarding configuration screen is opened with: a box id, a
 * PortForwardingConfig and a refresh key. fromBundle rebuilds them from a navigation Bundle by
 * reading each key in turn, and it throws as soon as one is missing or holds null, so every Bundle
 * it accepts carries all three non-null entries. equals, hashCode and toString all cover exactly
 * these three fields, so two instances built from equal values compare and hash alike.
 */
package networkapp.presentation.network.lan.port.edit.config.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig

class PortForwardingConfigFragmentArgs(
    val boxId: String,
    val config: PortForwardingConfig,
    val refreshKey: String,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PortForwardingConfigFragmentArgs) return false
        if (boxId != other.boxId) return false
        if (config != other.config) return false
        if (refreshKey != other.refreshKey) return false
        return true
    }

    /**
     * Folds the field hashes in declaration order with the multiply-by-31 scheme, over the same
     * fields equals compares. For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026, and Int
     * arithmetic wraps silently on overflow.
     */
    override fun hashCode(): Int {
        var __result = boxId.hashCode()
        __result = 31 * __result + config.hashCode()
        __result = 31 * __result + refreshKey.hashCode()
        return __result
    }

    override fun toString(): String {
        return "PortForwardingConfigFragmentArgs(" +
                "boxId=$boxId, " +
                "config=$config, " +
                "refreshKey=$refreshKey)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PortForwardingConfigFragmentArgs {
            // Pointing the Bundle at this class's loader before any read lets it resolve the app's
            // own config class when it unparcels that entry.
            bundle.setClassLoader(PortForwardingConfigFragmentArgs::class.java.classLoader)
            val __boxId : String
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId") ?:
                        throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __config : PortForwardingConfig
            if (bundle.containsKey("config")) {
                // The check looks only at the declared type, so it gives the same answer on every
                // call. If the type is neither Parcelable nor Serializable, the method fails even
                // when the key is present.
                if (Parcelable::class.java.isAssignableFrom(PortForwardingConfig::class.java) ||
                        Serializable::class.java.isAssignableFrom(PortForwardingConfig::class.java)) {
                    // get returns the raw stored object. A value of another type makes the cast
                    // throw ClassCastException, while a stored null falls through to the
                    // IllegalArgumentException.
                    __config = bundle.get("config") as PortForwardingConfig? ?:
                            throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PortForwardingConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
            }
            val __refreshKey : String
            // Same rule as boxId: an absent key and a present key holding null both throw, only
            // with different messages.
            if (bundle.containsKey("refreshKey")) {
                __refreshKey = bundle.getString("refreshKey") ?:
                        throw IllegalArgumentException("Argument \"refreshKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"refreshKey\" is missing and does not have an android:defaultValue")
            }
            return PortForwardingConfigFragmentArgs(__boxId, __config, __refreshKey)
        }
    }
}
