/*
 * Holds the three navigation arguments of the DHCP enable screen and rebuilds them from a Bundle.
 * fromBundle reads resultKey, boxId and dhcpState in that order. It throws
 * IllegalArgumentException at the first one that is missing or null, so it never returns a partly
 * filled instance. The fragment uses resultKey as the key for its navigation result.
 */
package networkapp.presentation.network.lan.dhcp.enable.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.lan.dhcp.common.model.DhcpState

data class DhcpEnableFragmentArgs(
    val resultKey: String,
    val boxId: String,
    val dhcpState: DhcpState
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("confusing", "deprecation")
        fun fromBundle(bundle: Bundle): DhcpEnableFragmentArgs {
            // The class loader is set before any read so the bundle can resolve the stored
            // DhcpState object when it unpacks its contents.
            bundle.classLoader = DhcpEnableFragmentArgs::class.java.classLoader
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
            val __dhcpState : DhcpState?
            if (bundle.containsKey("dhcpState")) {
                // This checks the DhcpState class, not the stored value, so it gives the same
                // answer on every call. If that class is neither Parcelable nor Serializable, the
                // method throws UnsupportedOperationException even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(DhcpState::class.java) ||
                            Serializable::class.java.isAssignableFrom(DhcpState::class.java)) {
                    // Bundle.get returns Any?, and this nullable cast accepts null, so a null
                    // value reaches the explicit check below instead of failing in the cast.
                    __dhcpState = bundle.get("dhcpState") as DhcpState?
                    if (__dhcpState == null) {
                        throw IllegalArgumentException("Argument \"dhcpState\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DhcpState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dhcpState\" is missing and does not have an android:defaultValue")
            }
            return DhcpEnableFragmentArgs(__resultKey, __boxId, __dhcpState)
        }
    }
}
