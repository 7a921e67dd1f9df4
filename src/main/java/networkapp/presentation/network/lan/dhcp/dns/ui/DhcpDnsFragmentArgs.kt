/*
 * Builds the argument holder from a Bundle by reading three required values in order: resultKey,
 * then boxId, then dnsServers. The first key that is absent or mapped to null stops the read with
 * an IllegalArgumentException, so an instance is only returned when all three are present.
 */
package networkapp.presentation.network.lan.dhcp.dns.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DhcpDnsFragmentArgs(
    val resultKey: String,
    val boxId: String,
    val dnsServers: Array<String>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DhcpDnsFragmentArgs {
            bundle.setClassLoader(DhcpDnsFragmentArgs::class.java.classLoader)
            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                // containsKey separates a missing key from one stored as null. For example, a
                // bundle with resultKey mapped to null throws here, while a bundle with no
                // resultKey entry throws in the else branch below.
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
            val __dnsServers : Array<String>?
            if (bundle.containsKey("dnsServers")) {
                __dnsServers = bundle.getStringArray("dnsServers")
                if (__dnsServers == null) {
                    throw IllegalArgumentException("Argument \"dnsServers\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dnsServers\" is missing and does not have an android:defaultValue")
            }
            // Because dnsServers is an Array, the generated equals and hashCode compare it by
            // reference, not by its contents.
            return DhcpDnsFragmentArgs(__resultKey,
                    __boxId,
                    __dnsServers)
        }
    }
}
