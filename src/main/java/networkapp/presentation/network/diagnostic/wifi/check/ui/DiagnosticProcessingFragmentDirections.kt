/*
 * Builds the navigation actions that leave the diagnostic processing screen. Each nested data
 * class holds its arguments as properties. When the navigation library reads an action, it packs
 * those properties into a new Bundle under fixed keys and reports its action id. One action passes
 * a box id to the diagnostic list. The other passes a Box plus update options, using the defaults
 * when the caller leaves them out.
 */
package networkapp.presentation.network.diagnostic.wifi.check.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import common.presentation.common.model.Box

import fr.evlevel.network.R

import java.io.Serializable

class DiagnosticProcessingFragmentDirections {
    data class ActionDiagnosticProcessingToDiagnosticListFragment(
        val boxId: String,
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            return result
        }

        override val actionId: Int get() {
            return R.id.action_diagnostic_processing_to_diagnosticListFragment
        }
    }

    data class ActionDiagnosticProcessingToUpdate(
        val box: Box,
        val resultKey: String = "update-result-key",
        val forceUpdate: Boolean = true,
        val canBeDelayed: Boolean = true,
    ) : NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // Box must be Parcelable or Serializable. The class is checked each time the arguments
            // are read, and any other type throws UnsupportedOperationException, so navigation
            // fails at that point.
            if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                result.putParcelable("box", this.box as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                result.putSerializable("box", this.box as Serializable)
            } else {
                throw UnsupportedOperationException(Box::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("resultKey", this.resultKey)
            result.putBoolean("forceUpdate", this.forceUpdate)
            result.putBoolean("canBeDelayed", this.canBeDelayed)
            return result
        }

        override val actionId: Int get() {
            return R.id.action_diagnostic_processing_to_update
        }
    }
}
