/*
 * Holds the one required, non-null server model argument of the tutorial screen. fromBundle
 * rebuilds it from a Bundle and rejects a bundle that lacks the key or holds null.
 */
package networkapp.presentation.home.details.server.display.tutorial.password.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import networkapp.presentation.home.details.server.details.model.Server
import java.io.Serializable

data class WifiPasswordDisplayAdviceFragmentArgs(
    val model: Server.Model
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiPasswordDisplayAdviceFragmentArgs {
            // The class loader is set so that Parcelable or Serializable app classes stored in the
            // bundle can be read back.
            bundle.setClassLoader(WifiPasswordDisplayAdviceFragmentArgs::class.java.classLoader)
            val model: Server.Model?
            if (bundle.containsKey("model")) {
                // The result of this check depends only on the type, so if Server.Model were
                // neither Parcelable nor Serializable, every call would throw.
                if (Parcelable::class.java.isAssignableFrom(Server.Model::class.java) ||
                    Serializable::class.java.isAssignableFrom(Server.Model::class.java)) {
                    // The cast allows null so that the explicit check below can reject it with a
                    // message naming the argument.
                    model = bundle.get("model") as Server.Model?
                    if (model == null) {
                        throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Server.Model::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a bundle without the model key never yields an
                // args object.
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return WifiPasswordDisplayAdviceFragmentArgs(model)
        }
    }
}
