/*
 * Rebuilds the three navigation arguments of the IP range screen from a Bundle, checking each in
 * turn and throwing on the first problem. For each key it first checks presence and then rejects a
 * null value, so a missing key and an explicit null give different messages. Before reading
 * ipRange it also checks that IpRange is Parcelable or Serializable.
 */
package networkapp.presentation.network.lan.dhcp.iprange.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.lan.dhcp.common.model.IpRange

data class DhcpIpRangeFragmentArgs(
    val resultKey: String,
    val boxId: String,
    val ipRange: IpRange
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DhcpIpRangeFragmentArgs {
            // The class loader is set before any read so that the IpRange value stored in the
            // bundle can be unmarshalled.
            bundle.setClassLoader(DhcpIpRangeFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey: String = bundle.getString("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val boxId: String = bundle.getString("boxId")
                ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("ipRange")) {
                throw IllegalArgumentException("Required argument \"ipRange\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(IpRange::class.java) &&
                !Serializable::class.java.isAssignableFrom(IpRange::class.java)
            ) {
                throw UnsupportedOperationException(IpRange::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped get is cast to IpRange, so a value of another type throws
            // ClassCastException here.
            val ipRange: IpRange? = bundle.get("ipRange") as IpRange?
            if (ipRange == null) {
                throw IllegalArgumentException("Argument \"ipRange\" is marked as non-null but was passed a null value.")
            }
            return DhcpIpRangeFragmentArgs(resultKey, boxId, ipRange)
        }
    }
}
