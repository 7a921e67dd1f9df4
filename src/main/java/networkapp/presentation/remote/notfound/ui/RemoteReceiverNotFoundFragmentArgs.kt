/*
 * Holds the nullable boxId navigation argument for the receiver-not-found screen. fromBundle
 * throws IllegalArgumentException when the boxId key is absent, but accepts a null value stored
 * under that key and passes it through unchanged.
 */
package networkapp.presentation.remote.notfound.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemoteReceiverNotFoundFragmentArgs(
    val boxId: String?
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoteReceiverNotFoundFragmentArgs {
            bundle.classLoader = RemoteReceiverNotFoundFragmentArgs::class.java.classLoader
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            return RemoteReceiverNotFoundFragmentArgs(__boxId)
        }
    }
}
