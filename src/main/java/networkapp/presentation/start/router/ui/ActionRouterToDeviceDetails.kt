/*
 * Describes navigation from the router screen to device details, carrying three string identifiers
 * as destination arguments. The Navigation component reads actionId to pick the graph action and
 * arguments to fill the destination's Bundle. equals and hashCode cover all three fields, so equal
 * instances describe the same navigation request.
 */
package networkapp.presentation.start.router.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ActionRouterToDeviceDetails(
  public val boxId: String,
  public val deviceId: String,
  public val lanInterface: String
) : NavDirections {
  public override val actionId: Int = R.id.action_router_to_deviceDetails

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("boxId", this.boxId)
    result.putString("deviceId", this.deviceId)
    result.putString("lanInterface", this.lanInterface)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionRouterToDeviceDetails) return false
    if (boxId != other.boxId) return false
    if (deviceId != other.deviceId) return false
    if (lanInterface != other.lanInterface) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = boxId.hashCode()
    result = 31 * result + deviceId.hashCode()
    result = 31 * result + lanInterface.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionRouterToDeviceDetails(boxId=$boxId, deviceId=$deviceId, lanInterface=$lanInterface)"
}
