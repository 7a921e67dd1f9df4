/*
 * Rebuilds the two required navigation arguments, a Box and an expected BoxType, from a Bundle.
 * fromBundle reads the keys in order, box first, and throws instead of returning partial
 * arguments. It does so when a key is absent, when its value is null, or when the declared type is
 * neither Parcelable nor Serializable.
 */
package common.presentation.pairing.boxdiscovery.discovered.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import java.io.Serializable

public data class BoxDiscoveredFragmentArgs(
  public val box: Box,
  public val expectedBoxType: BoxType,
) : NavArgs {
  public companion object {
    /**
     * Lets Java callers use fromBundle as a static method.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BoxDiscoveredFragmentArgs {
      // Sets this class's loader so the bundle can rebuild the app's own Parcelable or
      // Serializable types when it is read.
      bundle.setClassLoader(BoxDiscoveredFragmentArgs::class.java.classLoader)
      val __box : Box?
      if (bundle.containsKey("box")) {
        // Checks at runtime that Box can be stored in a bundle at all, before anything is read.
        if (Parcelable::class.java.isAssignableFrom(Box::class.java) ||
            Serializable::class.java.isAssignableFrom(Box::class.java)) {
          // The cast is nullable, so a stored null gets through here and is rejected by the check
          // below.
          __box = bundle.get("box") as Box?
        } else {
          throw UnsupportedOperationException(Box::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__box == null) {
          throw IllegalArgumentException("Argument \"box\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key is an error and not a fallback.
        throw IllegalArgumentException("Required argument \"box\" is missing and does not have an android:defaultValue")
      }
      val __expectedBoxType : BoxType?
      if (bundle.containsKey("expectedBoxType")) {
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java) ||
            Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          // Follows the same read, cast and null check as box, applied to the expectedBoxType key.
          __expectedBoxType = bundle.get("expectedBoxType") as BoxType?
        } else {
          throw UnsupportedOperationException(BoxType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__expectedBoxType == null) {
          throw IllegalArgumentException("Argument \"expectedBoxType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"expectedBoxType\" is missing and does not have an android:defaultValue")
      }
      // Only reached once both values are known to be non-null.
      return BoxDiscoveredFragmentArgs(__box, __expectedBoxType)
    }
  }
}
