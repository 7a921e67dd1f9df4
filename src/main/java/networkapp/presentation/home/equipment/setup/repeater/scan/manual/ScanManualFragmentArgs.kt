/*
 * Holds the manual scan screen's navigation arguments, a single required boxId string. fromBundle
 * rebuilds it from a Bundle and throws IllegalArgumentException instead of returning an instance
 * without a usable id.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.manual

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ScanManualFragmentArgs(
    public val boxId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ScanManualFragmentArgs {
      bundle.setClassLoader(ScanManualFragmentArgs::class.java.classLoader)
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
        // A key that is present but holds null is rejected the same way as a missing key.
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      return ScanManualFragmentArgs(__boxId)
    }
  }
}
