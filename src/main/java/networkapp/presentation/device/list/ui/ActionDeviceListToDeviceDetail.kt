/*
 * Describes navigation from the device list to a device's detail screen as an androidx
 * NavDirections value carrying three string arguments. The navigation component reads actionId to
 * pick the destination and arguments for the data, and equality covers all three fields.
 */
package networkapp.presentation.device.list.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ActionDeviceListToDeviceDetail(
  public val boxId: String,
  public val deviceId: String,
  public val lanInterface: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_deviceList_to_deviceDetail

  public override val arguments: Bundle
    get() {
      // A fresh Bundle is built on each read, with keys matching the property names.
      val result = Bundle()
      result.putString("boxId", this.boxId)
      result.putString("deviceId", this.deviceId)
      result.putString("lanInterface", this.lanInterface)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionDeviceListToDeviceDetail

    if (boxId != other.boxId) return false
    if (deviceId != other.deviceId) return false
    if (lanInterface != other.lanInterface) return false

    return true
  }

  public override fun hashCode(): Int {
    // Uses the usual 31-multiplier combination in field order, so objects equal under equals also
    // hash alike.
    var result = boxId.hashCode()
    result = 31 * result + (deviceId.hashCode())
    result = 31 * result + (lanInterface.hashCode())
    return result
  }

  public override fun toString(): String =
      "ActionDeviceListToDeviceDetail(boxId=$boxId, deviceId=$deviceId, lanInterface=$lanInterface)"
}
