/*
 * Reads four required string navigation arguments out of a Bundle and wraps them in an immutable
 * data class. fromBundle checks the keys one after another: boxId, deviceId, lanInterface, then
 * resultKey. It throws IllegalArgumentException at the first key that is missing or holds null, so
 * no later key is checked.
 */
package networkapp.presentation.device.edit.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeviceEditFragmentArgs(
  val boxId: String,
  val deviceId: String,
  val lanInterface: String,
  val resultKey: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceEditFragmentArgs {
      // Sets the class loader before any value is read, so values unparcelled from the bundle are
      // resolved with this app's classes.
      bundle.setClassLoader(DeviceEditFragmentArgs::class.java.classLoader)
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      val __deviceId : String?
      if (bundle.containsKey("deviceId")) {
        __deviceId = bundle.getString("deviceId")
        if (__deviceId == null) {
          throw IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue")
      }
      val __lanInterface : String?
      if (bundle.containsKey("lanInterface")) {
        __lanInterface = bundle.getString("lanInterface")
        if (__lanInterface == null) {
          throw IllegalArgumentException("Argument \"lanInterface\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lanInterface\" is missing and does not have an android:defaultValue")
      }
      val __resultKey : String?
      if (bundle.containsKey("resultKey")) {
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      // Each local is smart-cast to non-null here because every null path above throws. The
      // arguments follow the constructor's declaration order.
      return DeviceEditFragmentArgs(__boxId,__deviceId,__lanInterface,__resultKey)
    }
  }
}
