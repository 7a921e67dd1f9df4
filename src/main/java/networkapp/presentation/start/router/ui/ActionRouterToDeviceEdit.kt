/*
 * Describes navigation from the router screen to device editing. It passes the same three
 * identifiers as the details action, plus a resultKey that is always the same constant. Because
 * resultKey is not a constructor field, equals compares only the three identifiers. hashCode adds
 * a term shared by every instance, so equal objects still hash alike.
 */
package networkapp.presentation.start.router.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ActionRouterToDeviceEdit(
  public val boxId: String,
  public val deviceId: String,
  public val lanInterface: String
) : NavDirections {
  public override val actionId: Int = R.id.action_router_to_deviceEdit

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("boxId", this.boxId)
    result.putString("deviceId", this.deviceId)
    result.putString("lanInterface", this.lanInterface)
    // The resultKey value is fixed here rather than taken from the caller, so every instance sends
    // the same key.
    result.putString("resultKey", "")
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionRouterToDeviceEdit) return false
    if (boxId != other.boxId) return false
    if (deviceId != other.deviceId) return false
    if (lanInterface != other.lanInterface) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = boxId.hashCode()
    result = 31 * result + deviceId.hashCode()
    result = 31 * result + lanInterface.hashCode()
    // Fixed empty resultKey
    result = 31 * result + "".hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionRouterToDeviceEdit(boxId=$boxId, deviceId=$deviceId, lanInterface=$lanInterface, resultKey=)"
}
