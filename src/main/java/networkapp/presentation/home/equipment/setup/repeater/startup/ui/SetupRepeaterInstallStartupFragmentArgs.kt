/*
 * Holds the install startup screen's navigation arguments as one required boxId. fromBundle builds
 * an instance from a Bundle and throws IllegalArgumentException when the value cannot be used.
 */
package networkapp.presentation.home.equipment.setup.repeater.startup.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SetupRepeaterInstallStartupFragmentArgs(
    public val boxId: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SetupRepeaterInstallStartupFragmentArgs {
      bundle.setClassLoader(SetupRepeaterInstallStartupFragmentArgs::class.java.classLoader)
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      return SetupRepeaterInstallStartupFragmentArgs(__boxId)
    }
  }
}
