/*
 * Rebuilds the manual update dialog's navigation arguments from a Bundle. fromBundle requires a
 * "box" entry and throws when it is missing or null. A missing "resultKey" falls back to an empty
 * string, but a "resultKey" present with a null value throws.
 */
package common.presentation.update.manual.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.Box
import java.io.Serializable

data class ManualBoxUpdateFragmentArgs(
    val box: Box,
    val resultKey: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManualBoxUpdateFragmentArgs {
            val resultKey: String
            // The bundle needs the app's class loader before it can turn the stored value back
            // into a Box.
            bundle.setClassLoader(ManualBoxUpdateFragmentArgs::class.java.classLoader)

            if (!bundle.containsKey("box")) {
                throw IllegalArgumentException("Required argument \"box\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(Box::class.java) || Serializable::class.java.isAssignableFrom(Box::class.java)) {
                @Suppress("DEPRECATION")
                val box = bundle.get("box") as Box?
                    ?: throw IllegalArgumentException("Argument \"box\" is marked as non-null but was passed a null value.")
                if (bundle.containsKey("resultKey")) {
                    resultKey = bundle.getString("resultKey")
                        ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
                } else {
                    resultKey = ""
                }
                return ManualBoxUpdateFragmentArgs(box, resultKey)
            } else {
                throw UnsupportedOperationException(Box::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
