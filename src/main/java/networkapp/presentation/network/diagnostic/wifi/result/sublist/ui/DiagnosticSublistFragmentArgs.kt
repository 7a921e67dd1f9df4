/*
 * Rebuilds this screen's two navigation arguments from a Bundle, failing with
 * IllegalArgumentException when a key is absent or holds null. fromBundle checks boxId before
 * diagnosticList, so a bundle missing both reports only boxId. The list is also type-checked at
 * class level, so a list type that is neither Parcelable nor Serializable fails with
 * UnsupportedOperationException whatever the bundle holds.
 */
package networkapp.presentation.network.diagnostic.wifi.result.sublist.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResultList

data class DiagnosticSublistFragmentArgs(
    val boxId: String,
    val diagnosticList: DiagnosticResultList
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiagnosticSublistFragmentArgs {
            // Setting the class loader lets the bundle resolve the app's own list class when it
            // reads that value back.
            bundle.classLoader = DiagnosticSublistFragmentArgs::class.java.classLoader
            // containsKey separates a missing key from one present with a null value, and each
            // case gets its own message.
            if (!bundle.containsKey("boxId")) {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val boxId = bundle.getString("boxId")
                ?: throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("diagnosticList")) {
                throw IllegalArgumentException("Required argument \"diagnosticList\" is missing and does not have an android:defaultValue")
            }
            // This test is on the declared class, not on the stored value.
            if (!Parcelable::class.java.isAssignableFrom(DiagnosticResultList::class.java) &&
                !Serializable::class.java.isAssignableFrom(DiagnosticResultList::class.java)
            ) {
                throw UnsupportedOperationException(
                    DiagnosticResultList::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // get returns whatever was stored, so a value of another type would fail the cast with
            // ClassCastException rather than the messages above.
            val diagnosticList = bundle.get("diagnosticList") as DiagnosticResultList?
                ?: throw IllegalArgumentException("Argument \"diagnosticList\" is marked as non-null but was passed a null value.")
            return DiagnosticSublistFragmentArgs(
                boxId,
                diagnosticList
            )
        }
    }
}
