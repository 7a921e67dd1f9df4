/*
 * Describes navigation to the WPS screen, passing the box id as its single string argument;
 * equality and hashing depend only on boxId.
 */
package networkapp.presentation.device.list.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ActionDeviceListToWps(
  public val boxId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_deviceList_to_wps

  public override val arguments: Bundle
    get() {
      // Each read of arguments returns a new Bundle, so changes a caller makes to one do not show
      // in later reads.
      val result = Bundle()
      result.putString("boxId", this.boxId)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionDeviceListToWps

    if (boxId != other.boxId) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = boxId.hashCode()
    return result
  }

  public override fun toString(): String = "ActionDeviceListToWps(boxId=$boxId)"
}
