/*
 * Describes the navigation action to the Wi-Fi activation screen, carrying a box id, an optional
 * toolbar title and an optional disabled Wi-Fi state. The arguments getter adds a fixed result key
 * to these values. It stores the state as Parcelable or Serializable, whichever the WifiState
 * class implements, checking Parcelable first.
 */
package networkapp.presentation.remote.discovery.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import fr.evlevel.network.R

import java.io.Serializable

import networkapp.presentation.network.common.model.WifiState

public class ActionRemoteDiscoveryToRemoteWifiActivation(
  public val boxId: String,
  public val toolbarTitle: String?,
  public val state: WifiState.Disabled?
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_remoteDiscovery_to_remoteWifiActivation

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      result.putString("toolbarTitle", this.toolbarTitle)
      result.putString("resultKey", "x-RemoteDiscoveryFragment-wifiActivationResult")
      // The check runs against the WifiState class and not the value, so a null state still takes
      // the same branch.
      if (Parcelable::class.java.isAssignableFrom(WifiState::class.java)) {
        result.putParcelable("state", this.state as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(WifiState::class.java)) {
        result.putSerializable("state", this.state as Serializable?)
      } else {
        // This branch is reached only when WifiState implements neither interface, and then every
        // read of arguments throws.
        throw UnsupportedOperationException(WifiState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ActionRemoteDiscoveryToRemoteWifiActivation(boxId=$boxId, toolbarTitle=$toolbarTitle, resultKey=x-RemoteDiscoveryFragment-wifiActivationResult, state=$state)"

  // The constant term folds in the fixed result key
  override fun hashCode(): Int = ((boxId.hashCode() * 31 + (toolbarTitle?.hashCode() ?: 0)) * 31 -
      552076080) * 31 + (state?.hashCode() ?: 0)

  /**
   * The result key is not compared because it is the same for every instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionRemoteDiscoveryToRemoteWifiActivation) return false
    if (this.boxId != other.boxId) return false
    if (this.toolbarTitle != other.toolbarTitle) return false
    if (this.state != other.state) return false
    return true
  }
}
