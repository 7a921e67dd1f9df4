/*
 * Builds the navigation actions that leave the repeater scan camera screen, one for a successful
 * install and one for a failed one. Each action pairs a fixed action id with a Bundle of its
 * arguments, and that Bundle is built anew on every read of arguments.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.camera

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus

/**
 * The private constructor leaves the nested action classes as the only usable members.
 */
class RepeaterScanCameraFragmentDirections private constructor() {
    data class ActionScanRepeaterToInstallStatusOk(val boxId: String, val deviceId: String) : NavDirections {
        override val actionId: Int
            get() = R.id.actionScanRepeaterToInstallStatusOk

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("boxId", this@ActionScanRepeaterToInstallStatusOk.boxId)
                putString("deviceId", this@ActionScanRepeaterToInstallStatusOk.deviceId)
            }
    }

    data class ActionScanRepeaterToInstallStatusKo(
        val boxId: String,
        val deviceId: String,
        val status: AppendedDeviceStatus
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionScanRepeaterToInstallStatusKo

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("boxId", this@ActionScanRepeaterToInstallStatusKo.boxId)
                putString("deviceId", this@ActionScanRepeaterToInstallStatusKo.deviceId)
                // The status is stored as Parcelable if its class is one, else as Serializable;
                // the check is on the class, so every status value takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(AppendedDeviceStatus::class.java)) {
                    putParcelable("status", this@ActionScanRepeaterToInstallStatusKo.status as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppendedDeviceStatus::class.java)) {
                    putSerializable("status", this@ActionScanRepeaterToInstallStatusKo.status as Serializable)
                } else {
                    // This is thrown when arguments is read, not when the action is built.
                    throw UnsupportedOperationException(AppendedDeviceStatus::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
