/*
 * Holds the one argument the scan input choice screen needs, a non-null boxId. fromBundle is the
 * only way here to build it from a Bundle, and it checks the key before reading it.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.type.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SetupScanInputChoiceFragmentArgs(
    public val boxId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SetupScanInputChoiceFragmentArgs {
      // Sets the class loader first so that any values read out of the bundle's parcel resolve
      // against this app's classes.
      bundle.setClassLoader(SetupScanInputChoiceFragmentArgs::class.java.classLoader)
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      return SetupScanInputChoiceFragmentArgs(__boxId)
    }
  }
}
