/*
 * Builds the navigation actions that leave the manual scan screen. Each nested data class pairs a
 * fixed action id with a Bundle of its arguments, and that Bundle is rebuilt on every read of
 * arguments. The private constructor leaves the outer class as a namespace only;
 * ScanManualFragment creates these actions and passes them to navigation.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.manual

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus

class ScanManualFragmentDirections private constructor() {
  data class ActionManualToInstallStatusKo(
    public val boxId: String?,
    public val deviceId: String,
    public val status: AppendedDeviceStatus,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.actionManualToInstallStatusKo

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // boxId may be null; putString stores the null under the key.
        result.putString("boxId", this.boxId)
        result.putString("deviceId", this.deviceId)
        // The status enum goes in as Parcelable if its class implements that, otherwise as
        // Serializable; Kotlin enums are Serializable through java.lang.Enum, so the second branch
        // applies when the enum is not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AppendedDeviceStatus::class.java)) {
          result.putParcelable("status", this.status as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppendedDeviceStatus::class.java)) {
          result.putSerializable("status", this.status as Serializable)
        }
        return result
      }
  }

  data class ActionManualToInstallStatusOk(
    public val boxId: String?,
    public val deviceId: String,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.actionManualToInstallStatusOk

    public override val arguments: Bundle
      get() {
        // Unlike the failure action, no status key is written here.
        val result = Bundle()
        result.putString("boxId", this.boxId)
        result.putString("deviceId", this.deviceId)
        return result
      }
  }
}
