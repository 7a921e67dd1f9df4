/*
 * Builds the details screen's navigation arguments from a Bundle. Both keys must be present, or
 * fromBundle throws IllegalArgumentException. "boxId" must also be non-null, while "server" may
 * hold null. The server value is only read back when its type is Parcelable or Serializable.
 */
package networkapp.presentation.home.details.server.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.common.model.Equipment.Server

data class ServerDetailFragmentArgs(
    val boxId: String,
    val server: Server?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServerDetailFragmentArgs {
            // Bundle uses this class loader to unmarshal the Parcelable or Serializable server
            // value.
            bundle.classLoader = ServerDetailFragmentArgs::class.java.classLoader
            val boxId : String?
            if (bundle.containsKey("boxId")) {
                boxId = bundle.getString("boxId")
                // The key can be present but hold null, and that case is rejected separately from
                // a missing key.
                if (boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val server : Server?
            if (bundle.containsKey("server")) {
                // Checks the Server class itself rather than the stored value, so any other type
                // throws UnsupportedOperationException even when the value is null.
                if (Parcelable::class.java.isAssignableFrom(Server::class.java) ||
                    Serializable::class.java.isAssignableFrom(Server::class.java)) {
                    // A null stored under "server" is accepted and produces a null server
                    // argument.
                    server = bundle.get("server") as Server?
                } else {
                    throw UnsupportedOperationException(Server::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"server\" is missing and does not have an android:defaultValue")
            }
            return ServerDetailFragmentArgs(boxId, server)
        }
    }
}
