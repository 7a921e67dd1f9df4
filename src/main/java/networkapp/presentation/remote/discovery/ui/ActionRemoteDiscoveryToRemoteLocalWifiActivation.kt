/*
 * Describes the navigation action to the local Wi-Fi activation screen, which takes no inputs. Its
 * Bundle holds only a fixed result key string, so every instance behaves the same.
 */
package networkapp.presentation.remote.discovery.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

class ActionRemoteDiscoveryToRemoteLocalWifiActivation : NavDirections {
  override val actionId: Int
    get() = R.id.action_remoteDiscovery_to_remoteLocalWifiActivation

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("resultKey", "x-RemoteDiscoveryFragment-localWifiActivationResult")
      return result
    }

  override fun toString(): String =
      "ActionRemoteDiscoveryToRemoteLocalWifiActivation(resultKey=x-RemoteDiscoveryFragment-localWifiActivationResult)"

  // Constant: the only argument is the fixed result key
  override fun hashCode(): Int = -1029792693

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionRemoteDiscoveryToRemoteLocalWifiActivation) return false
    // The class has no fields, so any two instances are equal, which matches the constant hash
    // code.
    return true
  }
}
