/*
 * Holds the typed navigation arguments for the camera scan screen, rebuilt from a Bundle that must
 * carry a non-null "boxId" string.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.camera

import android.os.Bundle
import androidx.navigation.NavArgs

data class RepeaterScanCameraFragmentArgs(
  val boxId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RepeaterScanCameraFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = RepeaterScanCameraFragmentArgs::class.java.classLoader
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
        // A key that is present but null is rejected separately from a missing key; both cases
        // throw IllegalArgumentException.
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      return RepeaterScanCameraFragmentArgs(__boxId)
    }
  }
}
