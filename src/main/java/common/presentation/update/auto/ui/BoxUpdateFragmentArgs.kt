/*
 * Rebuilds the box update screen's arguments from a Bundle: "box" is required, and the other keys
 * fall back to the constructor defaults when absent. Each key is tested with containsKey before it
 * is read. A missing optional key therefore takes its default, while a key that is present but
 * mapped to null is rejected for the non-null fields.
 */
package common.presentation.update.auto.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.Box
import common.presentation.update.auto.model.TargetApiVersion
import java.io.Serializable

data class BoxUpdateFragmentArgs(
    val box: Box,
    val forceUpdate: Boolean = false,
    val resultKey: String = "",
    val canBeDelayed: Boolean = false,
    val targetApiVersion: TargetApiVersion? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoxUpdateFragmentArgs {
            // The class loader is set before any read so that the Parcelable or Serializable
            // values stored under "box" and "targetApiVersion" can be unmarshalled into this app's
            // classes.
            bundle.setClassLoader(BoxUpdateFragmentArgs::class.java.classLoader)
            // "box" has no default, so a bundle without it fails here, before any type check is
            // done.
            if (!bundle.containsKey("box")) {
                throw IllegalArgumentException("Required argument \"box\" is missing and does not have an android:defaultValue")
            }
            val box : Box?
            if (Parcelable::class.java.isAssignableFrom(Box::class.java)
                || Serializable::class.java.isAssignableFrom(Box::class.java)) {
                box = bundle.get("box") as Box?
            } else {
                throw UnsupportedOperationException(Box::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A "box" key that is present but holds null is treated as an error, separately from a
            // missing key.
            if (box == null) {
                throw IllegalArgumentException("Argument \"box\" is marked as non-null but was passed a null value.")
            }
            val forceUpdate : Boolean
            // With a bundle that holds only "box", the result is forceUpdate=false, resultKey="",
            // canBeDelayed=false and targetApiVersion=null.
            if (bundle.containsKey("forceUpdate")) {
                forceUpdate = bundle.getBoolean("forceUpdate")
            } else {
                forceUpdate = false
            }
            val resultKey : String
            if (bundle.containsKey("resultKey")) {
                // A "resultKey" entry that exists but holds null throws instead of falling back to
                // "".
                resultKey = bundle.getString("resultKey")
                    ?: throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
            } else {
                resultKey = ""
            }
            val canBeDelayed : Boolean
            if (bundle.containsKey("canBeDelayed")) {
                canBeDelayed = bundle.getBoolean("canBeDelayed")
            } else {
                canBeDelayed = false
            }
            var targetApiVersion : TargetApiVersion?
            if (bundle.containsKey("targetApiVersion")) {
                if (Parcelable::class.java.isAssignableFrom(TargetApiVersion::class.java) ||
                    Serializable::class.java.isAssignableFrom(TargetApiVersion::class.java)) {
                    // Unlike box, a null value stored here is accepted and kept as null.
                    targetApiVersion = bundle.get("targetApiVersion") as TargetApiVersion?
                } else {
                    throw UnsupportedOperationException(TargetApiVersion::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                targetApiVersion = null
            }
            return BoxUpdateFragmentArgs(box, forceUpdate, resultKey, canBeDelayed, targetApiVersion)
        }
    }
}
