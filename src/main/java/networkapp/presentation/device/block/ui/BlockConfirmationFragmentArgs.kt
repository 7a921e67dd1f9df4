/*
 * Holds the three navigation arguments of the block-confirmation screen and rebuilds them from a
 * Bundle. fromBundle reads deviceDetails, then resultKey, then boxId. It throws on the first one
 * that is missing or null, so any instance it returns has all three set.
 */
package networkapp.presentation.device.block.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import networkapp.presentation.device.detail.model.DeviceDetails
import java.io.Serializable

@SuppressWarnings("detekt")
data class BlockConfirmationFragmentArgs(
  val deviceDetails: DeviceDetails,
  val resultKey: String,
  val boxId: String
) : NavArgs {
  companion object {
    @JvmStatic
    @SuppressWarnings("detekt")
    fun fromBundle(bundle: Bundle): BlockConfirmationFragmentArgs {
      // The class loader is set before any read so that the DeviceDetails value can be
      // unmarshalled from the bundle.
      bundle.setClassLoader(BlockConfirmationFragmentArgs::class.java.classLoader)
      val __deviceDetails : DeviceDetails?
      if (bundle.containsKey("deviceDetails")) {
        // If DeviceDetails is neither Parcelable nor Serializable, the key's presence does not
        // help: the read is refused with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(DeviceDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceDetails::class.java)) {
          __deviceDetails = bundle.get("deviceDetails") as DeviceDetails?
          if (__deviceDetails == null) {
            throw IllegalArgumentException("Argument \"deviceDetails\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DeviceDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceDetails\" is missing and does not have an android:defaultValue")
      }
      val __resultKey : String?
      if (bundle.containsKey("resultKey")) {
        // Bundle.getString also returns null when the stored value is not a String, so a value of
        // the wrong type ends in the same exception as an explicit null.
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        __boxId = bundle.getString("boxId")
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      return BlockConfirmationFragmentArgs(__deviceDetails, __resultKey, __boxId)
    }
  }
}
