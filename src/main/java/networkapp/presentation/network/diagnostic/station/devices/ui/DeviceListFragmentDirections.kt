/*
 * Defines the two navigation actions that leave the device list screen. Each companion factory
 * wraps its arguments in a private NavDirections data class that pairs a fixed action id with a
 * Bundle built when it is read. The Bundle always holds "boxId" and "device", and the pause-result
 * action also holds "profileId". The device is stored as a Parcelable or a Serializable depending
 * on which interface DiagnosticDevice implements. Because these are data classes, two directions
 * built with equal arguments compare equal.
 */
package networkapp.presentation.network.diagnostic.station.devices.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice

/**
 * The constructor is private, so callers only use the companion factories.
 */
class DeviceListFragmentDirections private constructor() {
    private data class ActionDeviceListToDiagnosticProcessing(
        val boxId: String,
        val device: DiagnosticDevice
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_deviceList_to_diagnosticProcessing

        /**
         * A new Bundle is built on every read of arguments, so changes to one Bundle never reach
         * the next.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            // The check looks at the DiagnosticDevice class, not the instance, so every device
            // takes the same branch. Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                result.putParcelable("device", this.device as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                result.putSerializable("device", this.device as Serializable)
            } else {
                // This is thrown only when arguments is read, not when the direction is created.
                throw UnsupportedOperationException(DiagnosticDevice::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionDeviceListToDevicePauseResult(
        val boxId: String,
        val profileId: Long,
        val device: DiagnosticDevice
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_deviceList_to_devicePauseResult

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            // Stored as a primitive long under "profileId", next to the same "boxId" and "device"
            // keys the other action uses.
            result.putLong("profileId", this.profileId)
            if (Parcelable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                result.putParcelable("device", this.device as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DiagnosticDevice::class.java)) {
                result.putSerializable("device", this.device as Serializable)
            } else {
                throw UnsupportedOperationException(DiagnosticDevice::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * The return type is NavDirections, so the private data classes never leak to callers.
         */
        fun actionDeviceListToDiagnosticProcessing(boxId: String, device: DiagnosticDevice):
                NavDirections = ActionDeviceListToDiagnosticProcessing(boxId, device)

        fun actionDeviceListToDevicePauseResult(
            boxId: String,
            profileId: Long,
            device: DiagnosticDevice
        ): NavDirections = ActionDeviceListToDevicePauseResult(boxId, profileId, device)
    }
}
