/*
 * Describes navigation to the guest access edit screen with a box id and a result key that never
 * varies. Both values are plain strings, so no type check is needed, and only boxId decides
 * equality.
 */
package networkapp.presentation.network.wifisharing.home.ui

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ActionWifiSharingHomeToWifiGuestAccessEdit(
  public val boxId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_wifiSharingHome_to_wifiGuestAccessEdit

  public override val arguments: Bundle
    @CheckResult
    get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      // Being a literal, this key is the same for every instance, so equals, hashCode and toString
      // need only boxId.
      result.putString("resultKey", "x-WifiGuestAccessListFragment-edit-access")
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as ActionWifiSharingHomeToWifiGuestAccessEdit
    if (boxId != other.boxId) return false
    return true
  }

  // The constant is the hash of the fixed result key
  public override fun hashCode(): Int = boxId.hashCode() * 31 + 289940986

  public override fun toString(): String =
    "ActionWifiSharingHomeToWifiGuestAccessEdit(boxId=$boxId, resultKey=x-WifiGuestAccessListFragment-edit-access)"
}
