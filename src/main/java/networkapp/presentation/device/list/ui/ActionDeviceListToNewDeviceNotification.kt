/*
 * Describes navigation to the new-device notification screen with no caller data: the bundle
 * always holds the fixed result key "x-device-list-notification-settings".
 */
package networkapp.presentation.device.list.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ActionDeviceListToNewDeviceNotification() : NavDirections {
  public constructor(unused: Int) : this()

  public override val actionId: Int = R.id.actionDeviceListToNewDeviceNotification

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("resultKey", "x-device-list-notification-settings")
      return result
    }

  /**
   * With no instance state, any two instances are equal, so hashCode returns one constant for all
   * of them.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionDeviceListToNewDeviceNotification) return false

    return true
  }

  public override fun hashCode(): Int = 406490264

  public override fun toString(): String =
      "ActionDeviceListToNewDeviceNotification(resultKey=x-device-list-notification-settings)"
}
