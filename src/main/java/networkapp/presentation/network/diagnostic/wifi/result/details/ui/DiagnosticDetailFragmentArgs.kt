/*
 * Carries the two navigation arguments of the diagnostic details screen and rebuilds them from a
 * Bundle, reading boxId first and then diagnostic. It throws instead of returning when either is
 * missing or null, so every returned instance holds both values.
 */
package networkapp.presentation.network.diagnostic.wifi.result.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import java.io.Serializable

data class DiagnosticDetailFragmentArgs(
    val boxId: String,
    val diagnostic: DiagnosticResult,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiagnosticDetailFragmentArgs {
            // Sets the class loader before reading so that the stored DiagnosticResult can be
            // rebuilt from its parcelled or serialized form.
            bundle.setClassLoader(DiagnosticDetailFragmentArgs::class.java.classLoader)
            val __boxId: String
            if (bundle.containsKey("boxId")) {
                // A null value fails the same way as a missing key.
                __boxId =
                    bundle.getString("boxId") ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }

            val __diagnostic: DiagnosticResult?
            if (bundle.containsKey("diagnostic")) {
                // Checked at run time: if DiagnosticResult is neither Parcelable nor Serializable,
                // reading fails with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DiagnosticResult::class.java) || Serializable::class.java.isAssignableFrom(
                        DiagnosticResult::class.java
                    )
                ) {
                    // The untyped get is cast to a nullable DiagnosticResult, and a stored value
                    // of another type makes this cast throw.
                    __diagnostic = bundle.get("diagnostic") as DiagnosticResult?
                    if (__diagnostic == null) {
                        throw IllegalArgumentException("Argument \"diagnostic\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(DiagnosticResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"diagnostic\" is missing and does not have an android:defaultValue")
            }

            return DiagnosticDetailFragmentArgs(__boxId, __diagnostic)
        }
    }
}
