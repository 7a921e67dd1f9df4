/*
 * Builds the navigation requests that leave the repeater discovery screen: one goes to the signal
 * strength screen and one goes to the failure-status screen. Each nested data class pairs a fixed
 * action id from R.id with an arguments Bundle. That Bundle is rebuilt on each read of arguments,
 * under the keys "strength", "status", "boxId" and "deviceId".
 */
package networkapp.presentation.home.equipment.setup.repeater.status.discover.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus
import networkapp.presentation.home.equipment.setup.repeater.status.strength.model.SetupRepeaterSignalStrength

/**
 * The private constructor leaves the outer class as a namespace only, so callers construct the
 * nested action classes directly.
 */
class SetupRepeaterDiscoverFragmentDirections private constructor() {
    public data class ActionRepeaterDiscoverToStrength(
        public val strength: SetupRepeaterSignalStrength,
        public val boxId: String,
        public val deviceId: String,
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.actionRepeaterDiscoverToStrength

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the class, not on the value, so every instance takes the
                // same branch. Parcelable is tried before Serializable, so a type implementing
                // both is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(SetupRepeaterSignalStrength::class.java)) {
                    result.putParcelable("strength", this.strength as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SetupRepeaterSignalStrength::class.java)) {
                    result.putSerializable("strength", this.strength as Serializable)
                } else {
                    // This is reached only when the strength type is neither Parcelable nor
                    // Serializable. The exception then appears when arguments is first read, not
                    // when the action object is built.
                    throw UnsupportedOperationException(SetupRepeaterSignalStrength::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("boxId", this.boxId)
                result.putString("deviceId", this.deviceId)
                return result
            }
    }

    public data class ActionRepeaterDiscoverStatusKo(
        public val boxId: String,
        public val deviceId: String,
        public val status: AppendedDeviceStatus,
    ) : NavDirections {
        public override val actionId: Int
            get() = R.id.actionRepeaterDiscoverStatusKo

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("deviceId", this.deviceId)
                // The same Parcelable-then-Serializable choice as for strength, decided on the
                // AppendedDeviceStatus class.
                if (Parcelable::class.java.isAssignableFrom(AppendedDeviceStatus::class.java)) {
                    result.putParcelable("status", this.status as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AppendedDeviceStatus::class.java)) {
                    result.putSerializable("status", this.status as Serializable)
                }
                return result
            }
    }
}
