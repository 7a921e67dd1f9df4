/*
 * Builds the navigation action from the device edit screen to the device type screen. The
 * companion factory creates the action from boxId and type. Each read of arguments packs these
 * values, plus resultKey, into a new Bundle under fixed string keys that the destination reads
 * back.
 */
package networkapp.presentation.device.edit.name.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.device.common.model.DeviceType

class DeviceEditFragmentDirections private constructor() {
    /**
     * The factory never passes resultKey, so any action it builds carries this default key for the
     * type screen's result.
     */
    data class ActionDeviceEditFragmentToDeviceEditTypeFragment(
            val boxId: String,
            val type: DeviceType,
            val resultKey: String = "x-result-device-type-key"
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceEditFragment_to_deviceEditTypeFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // Chooses how to store type by checking DeviceType at runtime, Parcelable first
                // and then Serializable; an enum class is Serializable, so an enum lands in the
                // second branch.
                if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("resultKey", this.resultKey)
                return result
            }
    }

    companion object {
        fun actionDeviceEditFragmentToDeviceEditTypeFragment(boxId: String, type: DeviceType): NavDirections =
            ActionDeviceEditFragmentToDeviceEditTypeFragment(boxId, type)
    }
}
