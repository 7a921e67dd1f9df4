/*
 * Packs a box id, a diagnostic device, an estimated download rate and optional stats into
 * navigation arguments for the action whose id actionId returns, so a NavController can navigate
 * with them. The Bundle is rebuilt from the four constructor values on every read of arguments,
 * with each object value stored as Parcelable or Serializable according to a runtime type check.
 * equals, hashCode and toString are built from the same four values.
 */
package networkapp.presentation.network.diagnostic.station.check.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnosticStatsInfo

class ActionDiagnosticProcessingToOkResult(
    val boxId: String,
    val device: DiagnosticDevice,
    val estimatedDownloadRate: Long,
    val statsInfo: StationDiagnosticStatsInfo?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_diagnosticProcessing_to_okResult

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so a caller that changes the returned Bundle
            // does not affect later reads.
            val result = Bundle()
            result.putString("boxId", this.boxId)
            // The check runs on the declared class, so Parcelable wins when the type implements
            // both interfaces; if it implements neither, the getter throws instead of returning
            // partial arguments.
            if (Parcelable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                result.putParcelable("device", this.device as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                result.putSerializable("device", this.device as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DiagnosticDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The keys must match the ones the receiving side reads back; renaming one here
            // without the other loses that value.
            result.putLong("estimatedDownloadRate", this.estimatedDownloadRate)
            if (Parcelable::class.java.isAssignableFrom(StationDiagnosticStatsInfo::class.java)) {
                result.putParcelable("statsInfo", this.statsInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StationDiagnosticStatsInfo::class.java)) {
                result.putSerializable("statsInfo", this.statsInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    StationDiagnosticStatsInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDiagnosticProcessingToOkResult) return false

        if (boxId != other.boxId) return false
        if (device != other.device) return false
        if (estimatedDownloadRate != other.estimatedDownloadRate) return false
        if (statsInfo != other.statsInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with multiplier 31: with a boxId hash of 2 and a device hash of 5,
        // the running value becomes 31*2+5 = 67 before the rate is mixed in.
        var result = boxId.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + estimatedDownloadRate.hashCode()
        result = 31 * result + statsInfo!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDiagnosticProcessingToOkResult(boxId=$boxId, device=$device, estimatedDownloadRate=$estimatedDownloadRate, statsInfo=$statsInfo)"
    }
}
