/*
 * Navigation arguments for the port-forwarding comment screen, built from a Bundle by fromBundle.
 * Both keys must be present, and resultKey must also be non-null. Any violation throws
 * IllegalArgumentException.
 */
package networkapp.presentation.network.lan.port.edit.comment.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PortForwardingCommentFragmentArgs(
    val resultKey: String,
    val initialComment: String?,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PortForwardingCommentFragmentArgs {
            // Sets the class loader to the one that loaded this class before any value is read
            // from the bundle.
            bundle.setClassLoader(PortForwardingCommentFragmentArgs::class.java.classLoader)

            val __resultKey : String?
            if (bundle.containsKey("resultKey")) {
                __resultKey = bundle.getString("resultKey")
                if (__resultKey == null) {
                    throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }

            val __initialComment : String?
            if (bundle.containsKey("initialComment")) {
                // Unlike resultKey, a null value here is accepted, and only a missing key is
                // rejected.
                __initialComment = bundle.getString("initialComment")
            } else {
                throw IllegalArgumentException("Required argument \"initialComment\" is missing and does not have an android:defaultValue")
            }

            return PortForwardingCommentFragmentArgs(__resultKey, __initialComment)
        }
    }
}
