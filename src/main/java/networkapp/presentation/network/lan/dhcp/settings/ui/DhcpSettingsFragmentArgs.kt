/*
 * Turns a navigation Bundle into the single required boxId argument, throwing
 * IllegalArgumentException when the key is absent or maps to null.
 */
package networkapp.presentation.network.lan.dhcp.settings.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DhcpSettingsFragmentArgs(
  val boxId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DhcpSettingsFragmentArgs {
      // The class loader is set before any read so that values unparcelled from this Bundle
      // resolve through this class's loader.
      bundle.setClassLoader(DhcpSettingsFragmentArgs::class.java.classLoader)
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
        // A key that is present but explicitly set to null is rejected here, separately from a
        // missing key.
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      return DhcpSettingsFragmentArgs(__boxId)
    }
  }
}
