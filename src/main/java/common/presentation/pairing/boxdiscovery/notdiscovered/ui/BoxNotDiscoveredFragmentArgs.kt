/*
 * Rebuilds the box-not-discovered screen's navigation arguments from a Bundle, and both a result
 * key string and a box type are required. A missing key or a null value throws
 * IllegalArgumentException instead of using a default, so whoever navigates here must put both
 * "resultKey" and "boxType" into the Bundle.
 */
package common.presentation.pairing.boxdiscovery.notdiscovered.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

public data class BoxNotDiscoveredFragmentArgs(
  public val resultKey: String,
  public val boxType: BoxType,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BoxNotDiscoveredFragmentArgs {
      // Sets the class loader first so that a box type stored as a Parcelable or Serializable can
      // be read back from the Bundle.
      bundle.setClassLoader(BoxNotDiscoveredFragmentArgs::class.java.classLoader)
      val __resultKey : String?
      if (bundle.containsKey("resultKey")) {
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      val __boxType : BoxType?
      if (bundle.containsKey("boxType")) {
        // The box type is read with an untyped get and then cast. If BoxType is neither Parcelable
        // nor Serializable, the read throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java) ||
            Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          __boxType = bundle.get("boxType") as BoxType?
        } else {
          throw UnsupportedOperationException(BoxType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__boxType == null) {
          throw IllegalArgumentException("Argument \"boxType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxType\" is missing and does not have an android:defaultValue")
      }
      return BoxNotDiscoveredFragmentArgs(__resultKey, __boxType)
    }
  }
}
