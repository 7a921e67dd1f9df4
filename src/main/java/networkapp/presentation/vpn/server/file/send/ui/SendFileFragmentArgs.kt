/*
 * Parses the send-file dialog's launch arguments from a navigation Bundle. Both userName and
 * resultKey must be present and hold non-null strings; otherwise IllegalArgumentException is
 * thrown. The keys are checked in that order, so when both are missing the error names userName.
 */
package networkapp.presentation.vpn.server.file.send.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Launch arguments for [SendFileFragment].
 */
internal data class SendFileFragmentArgs(

    /** Name of user associated to vpn config file to be downloaded. */
    val userName: String,

    val resultKey: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendFileFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(SendFileFragmentArgs::class.java.classLoader)
            // containsKey separates an absent key from a key mapped to null, and each case gets
            // its own error message.
            if (!bundle.containsKey("userName")) {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val userName = bundle.getString("userName")
                ?: throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("resultKey")) {
                throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
            }
            val resultKey = bundle.getString("resultKey")
                ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            return SendFileFragmentArgs(userName, resultKey)
        }
    }
}
