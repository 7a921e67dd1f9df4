/*
 * Holds the three navigation arguments of the connection rate screen and rebuilds them from a
 * Bundle. fromBundle reads boxId, rate and type in that order and stops at the first problem. A
 * missing key or a null value throws IllegalArgumentException. A rate or type class that is
 * neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package networkapp.presentation.home.rate.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.common.model.ConnectionRateType
import java.io.Serializable

data class ConnectionRatesFragmentArgs(
    val boxId: String,
    val rate: ConnectionRate,
    val type: ConnectionRateType,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectionRatesFragmentArgs {
            // Set before any read so Parcelable values such as rate unmarshal with this app's
            // classes rather than the framework's loader.
            bundle.classLoader = ConnectionRatesFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __rate : ConnectionRate?
            if (bundle.containsKey("rate")) {
                // Checked at runtime against the declared class, so an unsupported ConnectionRate
                // fails here even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(ConnectionRate::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConnectionRate::class.java)) {
                    // Bundle.get returns the value untyped; the nullable cast lets an explicit
                    // null through to the check below, while a stored value of another type throws
                    // ClassCastException.
                    __rate = bundle.get("rate") as ConnectionRate?
                } else {
                    throw UnsupportedOperationException(ConnectionRate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__rate == null) {
                    throw IllegalArgumentException("Argument \"rate\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rate\" is missing and does not have an android:defaultValue")
            }
            val __type : ConnectionRateType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ConnectionRateType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConnectionRateType::class.java)) {
                    // Same read as rate: untyped get, nullable cast, then the null check.
                    __type = bundle.get("type") as ConnectionRateType?
                } else {
                    throw UnsupportedOperationException(ConnectionRateType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // Reaching here means all three values were found and non-null, so they fit the
            // non-null constructor parameters.
            return ConnectionRatesFragmentArgs(__boxId, __rate, __type)
        }
    }
}
