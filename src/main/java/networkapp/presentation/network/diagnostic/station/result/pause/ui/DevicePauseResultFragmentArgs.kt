/*
 * Carries the box id, profile id and device for the device-pause result screen and rebuilds them
 * from a navigation Bundle. fromBundle checks boxId, then profileId, then device. The first
 * missing key or null value ends the read with an IllegalArgumentException, so the arguments are
 * built only when all three are present.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice

data class DevicePauseResultFragmentArgs(
        val boxId: String,
        val profileId: Long,
        val device: DiagnosticDevice
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicePauseResultFragmentArgs {
            // Lets the Bundle find app classes when it unparcels the stored DiagnosticDevice.
            bundle.setClassLoader(DevicePauseResultFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __profileId : Long
            if (bundle.containsKey("profileId")) {
                // profileId is a primitive Long, so only absence is checked; a value of the wrong
                // type reads as 0 rather than failing.
                __profileId = bundle.getLong("profileId")
            } else {
                throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
            }
            val __device : DiagnosticDevice?
            if (bundle.containsKey("device")) {
                if (Parcelable::class.java.isAssignableFrom(DiagnosticDevice::class.java) || Serializable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                    // The value is cast to the nullable type so a stored null reaches the explicit
                    // check below and gets a named error instead of a cast failure.
                    __device = bundle.get("device") as DiagnosticDevice?
                } else {
                    throw UnsupportedOperationException(DiagnosticDevice::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            return DevicePauseResultFragmentArgs(__boxId, __profileId, __device)
        }
    }
}
