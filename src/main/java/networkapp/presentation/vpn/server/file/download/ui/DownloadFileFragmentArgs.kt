/*
 * Rebuilds the two required download-screen arguments from a navigation Bundle. It throws
 * IllegalArgumentException when either key is absent or holds null, so the fragment only ever gets
 * non-null userName and resultKey values.
 */
package networkapp.presentation.vpn.server.file.download.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DownloadFileFragmentArgs(
  val userName: String,
  val resultKey: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DownloadFileFragmentArgs {
      // The bundle's class loader is set before reading so its contents unparcel with this app's
      // classes.
      bundle.classLoader = DownloadFileFragmentArgs::class.java.classLoader
      val __userName : String?
      if (bundle.containsKey("userName")) {
        __userName = bundle.getString("userName")
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
      }
      // resultKey is checked only after userName passes, so a bundle missing both keys reports
      // userName.
      val __resultKey : String?
      if (bundle.containsKey("resultKey")) {
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      return DownloadFileFragmentArgs(__userName, __resultKey)
    }
  }
}
