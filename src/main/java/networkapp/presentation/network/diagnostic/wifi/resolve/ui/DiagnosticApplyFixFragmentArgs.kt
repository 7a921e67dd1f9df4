/*
 * Rebuilds the two required navigation arguments, a box identifier and a problem list, from a
 * Bundle and throws when either key is absent or holds null. The checks run in order, so a Bundle
 * missing both keys fails on boxId first. The problem list is read with the untyped Bundle.get and
 * cast, after confirming that its class can be stored in a Bundle at all.
 */
package networkapp.presentation.network.diagnostic.wifi.resolve.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResultProblemList

data class DiagnosticApplyFixFragmentArgs(
    val boxId: String,
    val problems: DiagnosticResultProblemList
) : NavArgs {

    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiagnosticApplyFixFragmentArgs {
            // The class loader is set before any read so that a Parcelable problem list can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(DiagnosticApplyFixFragmentArgs::class.java.classLoader)
            val __boxId: String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val problems: DiagnosticResultProblemList?
            if (bundle.containsKey("problems")) {
                if (!Parcelable::class.java.isAssignableFrom(DiagnosticResultProblemList::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DiagnosticResultProblemList::class.java)) {
                    throw UnsupportedOperationException(DiagnosticResultProblemList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // An entry of some other type makes this cast throw ClassCastException rather than
                // IllegalArgumentException.
                problems = bundle.get("problems") as DiagnosticResultProblemList?
                if (problems == null) {
                    throw IllegalArgumentException("Argument \"problems\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"problems\" is missing and does not have an android:defaultValue")
            }
            return DiagnosticApplyFixFragmentArgs(__boxId, problems)
        }
    }
}
