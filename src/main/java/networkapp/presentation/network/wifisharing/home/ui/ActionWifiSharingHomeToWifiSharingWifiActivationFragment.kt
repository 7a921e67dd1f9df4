/*
 * Describes navigation to the Wi-Fi activation screen with a box id, a toolbar title, a result key
 * that never varies and a "state" entry. The state is always written as null, and the WifiState
 * type check only chooses which put call writes that null. The check throws only if WifiState is
 * neither Parcelable nor Serializable. Equality depends on boxId and toolbarTitle alone.
 */
package networkapp.presentation.network.wifisharing.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.common.model.WifiState

public class ActionWifiSharingHomeToWifiSharingWifiActivationFragment(
  public val boxId: String,
  public val toolbarTitle: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_wifiSharingHome_to_wifiSharingWifiActivationFragment

  public override val arguments: Bundle
    @CheckResult
    get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      result.putString("toolbarTitle", this.toolbarTitle)
      // This key is a literal, so it is the same for every instance of the action.
      result.putString("resultKey", "x-WifiSharingHomeFragment-wifi-activation-result")
      if (Parcelable::class.java.isAssignableFrom(WifiState::class.java)) {
        // The key is present with a null value, so the destination sees the key in the Bundle but
        // gets no state from it.
        result.putParcelable("state", null)
      } else if (Serializable::class.java.isAssignableFrom(WifiState::class.java)) {
        result.putSerializable("state", null)
      } else {
        throw UnsupportedOperationException(WifiState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as ActionWifiSharingHomeToWifiSharingWifiActivationFragment
    if (boxId != other.boxId) return false
    if (toolbarTitle != other.toolbarTitle) return false
    return true
  }

  /**
   * Folds four values in order with multiplier 31, following field order: boxId, toolbarTitle, the
   * key constant, then state.
   */
  public override fun hashCode(): Int {
    var result = boxId.hashCode()
    result = 31 * result + toolbarTitle.hashCode()
    // fixed result key
    result = 31 * result + 467307464
    // state is always null
    result = 31 * result
    // The last step adds nothing for the null state, which leaves instances that differ only in
    // the ignored values with the same hash.
    return result
  }

  public override fun toString(): String =
    "ActionWifiSharingHomeToWifiSharingWifiActivationFragment(boxId=$boxId, toolbarTitle=$toolbarTitle, resultKey=x-WifiSharingHomeFragment-wifi-activation-result, state=null)"
}
