/*
 * Describes navigation to the multibox notifications message screen with one string argument,
 * boxId, packed into a new Bundle each time arguments is read.
 */
package networkapp.presentation.device.list.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ActionDeviceListToMultiboxNotificationsMessage(
  public val boxId: String,
) : NavDirections {
  public override val actionId: Int = R.id.actionDeviceListToMultiboxNotificationsMessage

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      return result
    }

  /**
   * The class check compares exact runtime classes, so a subclass instance never equals this one;
   * after that only boxId is compared, agreeing with hashCode.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionDeviceListToMultiboxNotificationsMessage

    if (boxId != other.boxId) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = boxId.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionDeviceListToMultiboxNotificationsMessage(boxId=$boxId)"
}
