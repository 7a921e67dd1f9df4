/*
 * Describes the navigation action to the receiver-not-found screen, carrying only an optional box
 * id. That id is passed on in a new Bundle, and it is the only value used for equality and
 * hashing.
 */
package networkapp.presentation.remote.discovery.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

public class ActionRemoteDiscoveryToRemoteReceiverNotFound(public val boxId: String?) : NavDirections
    {
  override val actionId: Int
    get() = R.id.action_remoteDiscovery_to_remoteReceiverNotFound

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      return result
    }

  override fun toString(): String = "ActionRemoteDiscoveryToRemoteReceiverNotFound(boxId=$boxId)"

  // A null boxId hashes to 0, and two null ids are equal.
  override fun hashCode(): Int = boxId?.hashCode() ?: 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is
        ActionRemoteDiscoveryToRemoteReceiverNotFound) return false
    if (this.boxId != other.boxId) return false
    return true
  }
}
