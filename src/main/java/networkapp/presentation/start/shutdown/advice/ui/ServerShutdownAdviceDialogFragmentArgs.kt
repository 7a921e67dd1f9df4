/*
 * Rebuilds the fragment's one required navigation argument from a Bundle through fromBundle. It
 * fails fast when the argument is missing, null or of a type a Bundle cannot carry.
 */
package networkapp.presentation.start.shutdown.advice.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

internal data class ServerShutdownAdviceDialogFragmentArgs(
    val boxType: BoxType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServerShutdownAdviceDialogFragmentArgs {
            // Lets the Bundle unmarshal parcelled or serialized values with this module's classes.
            bundle.classLoader = ServerShutdownAdviceDialogFragmentArgs::class.java.classLoader
            val boxType : BoxType?
            if (bundle.containsKey("boxType")) {
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java) || Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    // The cast throws ClassCastException if the stored value is not a BoxType.
                    boxType = bundle.get("boxType") as BoxType?
                } else {
                    throw UnsupportedOperationException(BoxType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own error, separate from a missing
                // key.
                if (boxType == null) {
                    throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
            }
            return ServerShutdownAdviceDialogFragmentArgs(boxType)
        }
    }
}
