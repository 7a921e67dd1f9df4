/*
 * Describes the navigation action from this sublist to the details screen, carrying a box id and
 * one diagnostic result. The class and its data class are private, so the companion factory is the
 * only way to obtain one. Reading arguments builds a fresh Bundle each time: boxId as a string,
 * then the result stored as Parcelable if its class implements it, else as Serializable, else it
 * throws.
 */
package networkapp.presentation.network.diagnostic.wifi.result.sublist.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

class DiagnosticSublistFragmentDirections private constructor() {

    private data class ActionDiagnosticToDetailsFragment(
        val boxId: String,
        val diagnostic: DiagnosticResult
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionDiagnosticToDetailsFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("boxId", boxId)
                // Parcelable is checked first, so a class implementing both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(DiagnosticResult::class.java)) {
                    bundle.putParcelable("diagnostic", diagnostic as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(DiagnosticResult::class.java)) {
                        throw UnsupportedOperationException(
                            DiagnosticResult::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("diagnostic", diagnostic as Serializable)
                }
                return bundle
            }
    }

    companion object {
        /**
         * Returning the NavDirections interface hides the private type, and as a data class two
         * actions with equal boxId and result compare equal.
         */
        fun actionDiagnosticToDetailsFragment(
            boxId: String,
            diagnostic: DiagnosticResult
        ): NavDirections =
            ActionDiagnosticToDetailsFragment(boxId, diagnostic)
    }
}
