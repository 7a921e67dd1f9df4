/*
 * Rebuilds the processing screen's navigation arguments, a box id and a diagnostic device, from a
 * Bundle. It fails fast when either one is absent or null, so it never creates an instance with
 * missing values.
 */
package networkapp.presentation.network.diagnostic.station.check.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice

data class DiagnosticProcessingFragmentArgs(val boxId: String, val device: DiagnosticDevice) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiagnosticProcessingFragmentArgs {
            // Setting the class loader first lets the Bundle unmarshal the app's own device class,
            // and without it reading "device" could fail to find that class.
            bundle.setClassLoader(DiagnosticProcessingFragmentArgs::class.java.classLoader)
            val __boxId: String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __device: DiagnosticDevice?
            if (bundle.containsKey("device")) {
                // This check looks at the declared class, not at the stored value, so a
                // DiagnosticDevice type that is neither Parcelable nor Serializable throws even
                // when the key holds data.
                if (Parcelable::class.java.isAssignableFrom(DiagnosticDevice::class.java) ||
                    Serializable::class.java.isAssignableFrom(DiagnosticDevice::class.java)
                ) {
                    __device = bundle.get("device") as DiagnosticDevice?
                } else {
                    throw UnsupportedOperationException(DiagnosticDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__device == null) {
                    throw IllegalArgumentException("Argument \"device\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device\" is missing and does not have an android:defaultValue")
            }
            return DiagnosticProcessingFragmentArgs(__boxId, __device)
        }
    }
}
