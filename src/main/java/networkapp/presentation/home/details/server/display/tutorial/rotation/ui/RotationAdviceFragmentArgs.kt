/*
 * Reads the rotation tutorial's single required `model` argument out of a navigation `Bundle`. It
 * rejects the bundle if the key is missing or the value is null.
 */
package networkapp.presentation.home.details.server.display.tutorial.rotation.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import networkapp.presentation.home.details.server.details.model.Server

data class RotationAdviceFragmentArgs(
    val model: Server.Model,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RotationAdviceFragmentArgs {
            // The bundle's class loader is set before reading so that a `Server.Model` value
            // stored in it can be unmarshalled.
            bundle.setClassLoader(RotationAdviceFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("model")) {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            // Enum classes count as `Serializable` on the JVM, so an enum model passes this check.
            if (!Parcelable::class.java.isAssignableFrom(Server.Model::class.java) &&
                !Serializable::class.java.isAssignableFrom(Server.Model::class.java)
            ) {
                throw UnsupportedOperationException(
                    Server.Model::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null fails here rather than at the `containsKey`
            // check.
            val model = bundle.get("model") as Server.Model?
                ?: throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
            return RotationAdviceFragmentArgs(model)
        }
    }
}
