/*
 * Builds the navigation actions that leave the device pause result screen: one goes to diagnostic
 * processing with a box id and a device, and one goes to a profile duration picker with a duration
 * request and a fixed result key. Each action class implements NavDirections, so the navigation
 * component reads actionId to find the destination and arguments to fill it. The two factory
 * functions at the end create these actions and return them typed only as NavDirections.
 */
package networkapp.presentation.network.diagnostic.station.result.pause.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.profile.common.model.DurationPickerRequest

object DevicePauseResultFragmentDirections {

    /**
     * Holds the box id and the device with value equality, so two actions with equal arguments
     * compare equal.
     */
    class ActionDevicePauseResultToDiagnosticProcessing(
        val boxId: String,
        val device: DiagnosticDevice
    ) : NavDirections {

        override val actionId: Int = R.id.action_devicePauseResult_to_diagnosticProcessing

        /**
         * The getter builds a new Bundle on every read, so changes to one returned Bundle never
         * reach another.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // The check is on the declared class, not the runtime object, so every call takes
                // the same branch. If the class is neither Parcelable nor Serializable, reading
                // arguments throws.
                if (Parcelable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                    result.putParcelable("device", this.device as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                    result.putSerializable("device", this.device as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DiagnosticDevice::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only the exact same class can match, so a subclass instance is never equal.
            if (other == null || this::class != other::class) return false

            other as ActionDevicePauseResultToDiagnosticProcessing

            if (boxId != other.boxId) return false
            if (device != other.device) return false

            return true
        }

        override fun hashCode(): Int {
            var result = boxId.hashCode()
            // The 31-based mix wraps on overflow. For example, hashes 1 and 2 give 31*1+2 = 33.
            result = 31 * result + device.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionDevicePauseResultToDiagnosticProcessing(boxId=$boxId, device=$device)"
        }
    }

    class ActionDevicePauseResultFragmentToProfileDurationPicker(
        val durationRequest: DurationPickerRequest
    ) : NavDirections {

        override val actionId: Int = R.id.action_devicePauseResultFragment_to_profileDurationPicker

        /**
         * Stores the request under "durationRequest" and always adds the same resultKey string.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DurationPickerRequest::class.java)) {
                    result.putParcelable("durationRequest", this.durationRequest as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DurationPickerRequest::class.java)) {
                    result.putSerializable("durationRequest", this.durationRequest as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        DurationPickerRequest::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // resultKey is not a constructor parameter, so every picker action sends this same
                // key.
                result.putString("resultKey", "x-stationDiagnosticDevicePauseResult-pick-duration")
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionDevicePauseResultFragmentToProfileDurationPicker

            // resultKey is left out of the comparison because it is the same for every instance.
            if (durationRequest != other.durationRequest) return false

            return true
        }

        override fun hashCode(): Int {
            var result = durationRequest.hashCode()
            // The fixed constant changes the hash value but not which instances are equal, so
            // hashCode still agrees with equals.
            result = 31 * result + 873904810
            return result
        }

        override fun toString(): String {
            return "ActionDevicePauseResultFragmentToProfileDurationPicker(durationRequest=$durationRequest, resultKey=x-stationDiagnosticDevicePauseResult-pick-duration)"
        }
    }

    /**
     * Returns the action typed as NavDirections, which hides the boxId and device properties from
     * callers.
     */
    fun actionDevicePauseResultToDiagnosticProcessing(boxId: String, device: DiagnosticDevice): NavDirections =
        ActionDevicePauseResultToDiagnosticProcessing(boxId, device)

    fun actionDevicePauseResultFragmentToProfileDurationPicker(durationRequest: DurationPickerRequest): NavDirections =
        ActionDevicePauseResultFragmentToProfileDurationPicker(durationRequest)
}
