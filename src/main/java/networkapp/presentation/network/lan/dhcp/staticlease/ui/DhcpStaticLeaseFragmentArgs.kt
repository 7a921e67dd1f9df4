/*
 * Holds the four navigation arguments of the static lease editor and rebuilds them from a
 * `Bundle`. Every argument is required and non-null. A missing key and a key holding null each
 * throw `IllegalArgumentException` naming the argument, with different messages. Arguments are
 * checked in declaration order, so the first bad one is the one reported.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import networkapp.presentation.network.lan.dhcp.common.model.IpRange
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit
import java.io.Serializable

data class DhcpStaticLeaseFragmentArgs(
    val resultKey: String,
    val boxId: String,
    val staticLease: StaticLeaseEdit,
    val ipRange: IpRange
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DhcpStaticLeaseFragmentArgs {
            // The class loader is set before any read so that the app's Parcelable types can be
            // unmarshalled from the bundle.
            bundle.classLoader = DhcpStaticLeaseFragmentArgs::class.java.classLoader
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
            val __staticLease : StaticLeaseEdit?
            if (bundle.containsKey("staticLease")) {
                // The type must be Parcelable or Serializable before the untyped `bundle.get` is
                // used; otherwise `UnsupportedOperationException` is thrown.
                if (Parcelable::class.java.isAssignableFrom(StaticLeaseEdit::class.java) || Serializable::class.java.isAssignableFrom(StaticLeaseEdit::class.java)) {
                    // The cast is to a nullable type so a stored null reaches the null check below
                    // rather than failing in the cast. A value of an unrelated type would throw
                    // `ClassCastException` here.
                    __staticLease = bundle.get("staticLease") as StaticLeaseEdit?
                } else {
                    throw UnsupportedOperationException(StaticLeaseEdit::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__staticLease == null) {
                    throw IllegalArgumentException("Argument \"staticLease\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"staticLease\" is missing and does not have an android:defaultValue")
            }
            val __ipRange : IpRange?
            if (bundle.containsKey("ipRange")) {
                // Same type check and nullable cast as for `staticLease`, applied to `IpRange`.
                if (Parcelable::class.java.isAssignableFrom(IpRange::class.java) || Serializable::class.java.isAssignableFrom(IpRange::class.java)) {
                    __ipRange = bundle.get("ipRange") as IpRange?
                } else {
                    throw UnsupportedOperationException(IpRange::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__ipRange == null) {
                    throw IllegalArgumentException("Argument \"ipRange\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ipRange\" is missing and does not have an android:defaultValue")
            }
            // By this point every local has passed its null check, so all four are non-null and
            // are passed in constructor order.
            return DhcpStaticLeaseFragmentArgs(__resultKey, __boxId, __staticLease, __ipRange)
        }
    }
}
