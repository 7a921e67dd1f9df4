/*
 * Rebuilds the typed navigation arguments of the device identification screen from a Bundle.
 * fromBundle reads four keys in a fixed order: boxId, deviceDetails, lanInterface, resultKey. Each
 * key is required, and a missing key or a null value throws IllegalArgumentException naming that
 * key, so the first failing key stops the read. The data class is built only when all four keys
 * pass.
 */
package networkapp.presentation.device.identify.info.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.device.detail.model.DeviceDetails

data class DeviceIdentificationFragmentArgs(
  val boxId: String,
  val deviceDetails: DeviceDetails,
  val lanInterface: String,
  val resultKey: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeviceIdentificationFragmentArgs {
      // Uses this class's loader so the bundle can rebuild DeviceDetails, a custom type, when it
      // is read.
      bundle.setClassLoader(DeviceIdentificationFragmentArgs::class.java.classLoader)
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      val __deviceDetails : DeviceDetails?
      if (bundle.containsKey("deviceDetails")) {
        // This type check runs at runtime; a DeviceDetails that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException before any value is read.
        if (Parcelable::class.java.isAssignableFrom(DeviceDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceDetails::class.java)) {
          // The untyped value is cast to DeviceDetails?, so a stored object of another type fails
          // with ClassCastException rather than IllegalArgumentException.
          __deviceDetails = bundle.get("deviceDetails") as DeviceDetails?
        } else {
          throw UnsupportedOperationException(DeviceDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__deviceDetails == null) {
          throw IllegalArgumentException("Argument \"deviceDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceDetails\" is missing and does not have an android:defaultValue")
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
      // Example: a bundle holding boxId and lanInterface but no deviceDetails never reaches this
      // line; it throws the missing deviceDetails error, even though lanInterface is present.
      return DeviceIdentificationFragmentArgs(__boxId, __deviceDetails, __lanInterface, __resultKey)
    }
  }
}
