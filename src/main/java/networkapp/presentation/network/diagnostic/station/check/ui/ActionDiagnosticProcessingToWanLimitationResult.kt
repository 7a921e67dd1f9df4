/*
 * Packs a box id and a StationDiagnostic.WanLimitation into navigation arguments for the action
 * whose id actionId returns, rebuilding the Bundle on each read. Equality compares both values,
 * while the hash mixes only the limitation's usageRate with the box id.
 */
package networkapp.presentation.network.diagnostic.station.check.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnostic

class ActionDiagnosticProcessingToWanLimitationResult(
    val boxId: String,
    val wanLimitation: StationDiagnostic.WanLimitation
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_diagnosticProcessing_to_wanLimitationResult

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            // Parcelable is tried before Serializable on the declared class, and a type that
            // implements neither makes the getter throw.
            if (Parcelable::class.java.isAssignableFrom(StationDiagnostic.WanLimitation::class.java)) {
                result.putParcelable("wanLimitation", this.wanLimitation as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StationDiagnostic.WanLimitation::class.java)) {
                result.putSerializable("wanLimitation", this.wanLimitation as Serializable)
            } else {
                throw UnsupportedOperationException(
                    StationDiagnostic.WanLimitation::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDiagnosticProcessingToWanLimitationResult) return false

        if (boxId != other.boxId) return false
        if (wanLimitation != other.wanLimitation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = boxId.hashCode()
        // Only the limitation's usageRate enters the hash; with a boxId hash of 3 and a usageRate
        // hash of 4 the result is 31*3+4 = 97.
        result = 31 * result + wanLimitation.usageRate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDiagnosticProcessingToWanLimitationResult(boxId=$boxId, wanLimitation=$wanLimitation)"
    }
}
