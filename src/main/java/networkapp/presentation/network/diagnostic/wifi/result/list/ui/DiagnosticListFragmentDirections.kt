/*
 * Builds the NavDirections for each navigation that leaves the diagnostic list screen. Each
 * factory function wraps its arguments in a data class. That class pairs a fixed action id with an
 * argument Bundle, which is built only when it is read. Every Bundle carries boxId as a string.
 * The three actions that also carry a model object pick putParcelable or putSerializable by
 * checking which interface the model class implements, and they throw
 * UnsupportedOperationException if it implements neither.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResultList
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResultProblemList

object DiagnosticListFragmentDirections {
    /**
     * The factories return the NavDirections interface, which hides the concrete data class that
     * carries the arguments.
     */
    fun actionDiagnosticListFragmentToStationDiagnostic(boxId: String): NavDirections =
        ActionDiagnosticListFragmentToStationDiagnostic(boxId)

    fun actionListFragmentToApplyFixFragment(boxId: String, problems: DiagnosticResultProblemList): NavDirections =
        ActionListFragmentToApplyFixFragment(boxId, problems)

    fun actionDiagnosticToDetailsFragment(boxId: String, diagnostic: DiagnosticResult): NavDirections =
        ActionDiagnosticToDetailsFragment(boxId, diagnostic)

    fun actionDiagnosticListToSublistFragment(boxId: String, diagnosticList: DiagnosticResultList): NavDirections =
        ActionDiagnosticListToSublistFragment(boxId, diagnosticList)

    /**
     * This action carries only the boxId string, stored under the same key that
     * DiagnosticListFragmentArgs reads.
     */
    data class ActionDiagnosticListFragmentToStationDiagnostic(
        val boxId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_diagnosticListFragment_to_station_diagnostic

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes to a returned
                // Bundle never reach later reads.
                val result = Bundle()
                result.putString("boxId", this.boxId)
                return result
            }
    }

    data class ActionListFragmentToApplyFixFragment(
        val boxId: String,
        val problems: DiagnosticResultProblemList
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionListFragmentToApplyFixFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // The check looks at the declared class, not at the runtime object, so every
                // instance takes the same branch. Parcelable wins when a class implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(DiagnosticResultProblemList::class.java)) {
                    result.putParcelable("problems", this.problems as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DiagnosticResultProblemList::class.java)) {
                    result.putSerializable("problems", this.problems as Serializable)
                } else {
                    // This exception is raised when arguments is read, not when the direction
                    // object is created.
                    throw UnsupportedOperationException(DiagnosticResultProblemList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This action carries the boxId and one diagnostic result.
     */
    data class ActionDiagnosticToDetailsFragment(
        val boxId: String,
        val diagnostic: DiagnosticResult
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionDiagnosticToDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // It uses the same Parcelable-first choice as the problems list, under the key
                // "diagnostic".
                if (Parcelable::class.java.isAssignableFrom(DiagnosticResult::class.java)) {
                    result.putParcelable("diagnostic", this.diagnostic as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DiagnosticResult::class.java)) {
                    result.putSerializable("diagnostic", this.diagnostic as Serializable)
                } else {
                    throw UnsupportedOperationException(DiagnosticResult::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This action carries the boxId and a whole diagnostic result list.
     */
    data class ActionDiagnosticListToSublistFragment(
        val boxId: String,
        val diagnosticList: DiagnosticResultList
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionDiagnosticListToSublistFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // The list goes under the key "diagnosticList", which differs from the property
                // name only if the destination expects another name.
                if (Parcelable::class.java.isAssignableFrom(DiagnosticResultList::class.java)) {
                    result.putParcelable("diagnosticList", this.diagnosticList as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DiagnosticResultList::class.java)) {
                    result.putSerializable("diagnosticList", this.diagnosticList as Serializable)
                } else {
                    throw UnsupportedOperationException(DiagnosticResultList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
