/*
 * Holds the four string navigation arguments for the manual IP input screen and rebuilds them from
 * a Bundle. fromBundle reads resultKey, boxId, gatewayIp and netmask in that order. It throws
 * IllegalArgumentException at the first key that is absent or holds null, so it never returns a
 * partly filled instance.
 */
package networkapp.presentation.network.lan.port.manual.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class PortForwardIpInputFragmentArgs(
    val resultKey: String,
    val boxId: String,
    val gatewayIp: String,
    val netmask: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PortForwardIpInputFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = PortForwardIpInputFragmentArgs::class.java.classLoader
            val resultKey: String
            // containsKey separates a missing key from a key stored with a null value, so each
            // case gets its own message. The same two-step check repeats for the other three keys.
            if (bundle.containsKey("resultKey")) {
                resultKey = bundle.getString("resultKey") ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val boxId: String
            if (bundle.containsKey("boxId")) {
                boxId = bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val gatewayIp: String
            if (bundle.containsKey("gatewayIp")) {
                gatewayIp = bundle.getString("gatewayIp") ?: throw IllegalArgumentException("Argument \"gatewayIp\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"gatewayIp\" is missing and does not have an android:defaultValue")
            }
            val netmask: String
            if (bundle.containsKey("netmask")) {
                netmask = bundle.getString("netmask") ?: throw IllegalArgumentException("Argument \"netmask\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"netmask\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four keys held non-null strings. No format check is made here,
            // so gatewayIp and netmask pass on as the text that was stored.
            return PortForwardIpInputFragmentArgs(resultKey, boxId, gatewayIp, netmask)
        }
    }
}
