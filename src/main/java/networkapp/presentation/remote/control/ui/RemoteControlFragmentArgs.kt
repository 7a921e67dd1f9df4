/*
 * Holds the ip, port and boxId navigation arguments for the remote control screen. fromBundle
 * rebuilds them from a Bundle, reading the keys in turn and throwing IllegalArgumentException at
 * the first one that is absent.
 */
package networkapp.presentation.remote.control.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemoteControlFragmentArgs(
    val ip: String,
    val port: Int,
    val boxId: String?
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoteControlFragmentArgs {
            // Sets the class loader on the bundle before any read, so stored values are
            // unparcelled with this class's loader.
            bundle.classLoader = RemoteControlFragmentArgs::class.java.classLoader
            val __ip : String?
            if (bundle.containsKey("ip")) {
                __ip = bundle.getString("ip")
                // A present ip key holding null is rejected here, because ip is non-nullable.
                if (__ip == null) {
                    throw IllegalArgumentException("Argument \"ip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ip\" is missing and does not have an android:defaultValue")
            }
            val __port : Int
            if (bundle.containsKey("port")) {
                // If the port key holds a non-Int value, Bundle.getInt returns 0 instead of
                // throwing.
                __port = bundle.getInt("port")
            } else {
                throw IllegalArgumentException("Required argument \"port\" is missing and does not have an android:defaultValue")
            }
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                // The boxId key must exist, but its value may be null.
                __boxId = bundle.getString("boxId")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return RemoteControlFragmentArgs(__ip, __port, __boxId)
        }
    }
}
