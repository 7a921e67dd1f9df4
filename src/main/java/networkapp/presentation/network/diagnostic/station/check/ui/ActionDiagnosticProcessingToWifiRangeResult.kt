/*
 * Packs a box id and a diagnostic device into navigation arguments for the action whose id
 * actionId returns, with equals, hashCode and toString all built from those two values.
 */
package networkapp.presentation.network.diagnostic.station.check.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice

class ActionDiagnosticProcessingToWifiRangeResult(
    val boxId: String,
    val device: DiagnosticDevice
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_diagnosticProcessing_to_wifiRangeResult

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built per read; the keys boxId and device are what the receiving
            // side looks up.
            val result = Bundle()
            result.putString("boxId", this.boxId)
            // The runtime check on the declared class stores the device as Parcelable when
            // possible, otherwise as Serializable, and throws when it is neither.
            if (Parcelable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                result.putParcelable("device", this.device as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                result.putSerializable("device", this.device as Serializable)
            } else {
                throw UnsupportedOperationException(
                    DiagnosticDevice::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDiagnosticProcessingToWifiRangeResult) return false

        if (boxId != other.boxId) return false
        if (device != other.device) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: a boxId hash of 1 and a device hash of 10 give 31*1+10 = 41.
        var result = boxId.hashCode()
        result = 31 * result + device.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDiagnosticProcessingToWifiRangeResult(boxId=$boxId, device=$device)"
    }
}
