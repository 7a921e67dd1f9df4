/*
 * Rebuilds the advanced Wi-Fi settings screen's two navigation arguments from a Bundle and fails
 * fast when either one is absent or null. fromBundle reads boxId first, then refreshParentKey. It
 * returns the data class only once both are non-null strings.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AdvancedWifiSettingsFragmentArgs(
  public val boxId: String,
  public val refreshParentKey: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AdvancedWifiSettingsFragmentArgs {
      // Sets the class loader so that values in the bundle are read back with this module's
      // classes.
      bundle.setClassLoader(AdvancedWifiSettingsFragmentArgs::class.java.classLoader)
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      val __refreshParentKey : String?
      if (bundle.containsKey("refreshParentKey")) {
        __refreshParentKey = bundle.getString("refreshParentKey")
        if (__refreshParentKey == null) {
          throw IllegalArgumentException("Argument \"refreshParentKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"refreshParentKey\" is missing and does not have an android:defaultValue")
      }
      return AdvancedWifiSettingsFragmentArgs(__boxId, __refreshParentKey)
    }
  }
}
