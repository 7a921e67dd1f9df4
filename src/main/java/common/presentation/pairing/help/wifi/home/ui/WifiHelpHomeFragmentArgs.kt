/*
 * Holds the one non-null boxType navigation argument and rebuilds it from a Bundle. fromBundle
 * returns an instance only when the key is present, the value is non-null and BoxType is
 * Parcelable or Serializable; every other case throws.
 */
package common.presentation.pairing.help.wifi.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import common.presentation.common.model.BoxType
import java.io.Serializable

public data class WifiHelpHomeFragmentArgs(
  public val boxType: BoxType,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WifiHelpHomeFragmentArgs {
      bundle.setClassLoader(WifiHelpHomeFragmentArgs::class.java.classLoader)
      val __boxType : BoxType?
      if (bundle.containsKey("boxType")) {
        // The check is on the declared BoxType class, not on the stored value, so it gives the
        // same answer on every call.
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
      return WifiHelpHomeFragmentArgs(__boxType)
    }
  }
}
