/*
 * Describes one navigation action to the remote control screen, carrying an address, a port and an
 * optional box id. Each read of arguments builds a new Bundle that holds those three values under
 * fixed keys.
 */
package networkapp.presentation.remote.discovery.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

class ActionRemoteDiscoveryToRemoteControlFragment(public val ip: String, public val port: Int,
        public val boxId: String?) : NavDirections {
  override val actionId: Int
    get() = R.id.action_remoteDiscovery_to_remoteControlFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("ip", this.ip)
      result.putInt("port", this.port)
      // A null boxId is still written, as a null entry under the key.
      result.putString("boxId", this.boxId)
      return result
    }

  override fun toString(): String =
      "ActionRemoteDiscoveryToRemoteControlFragment(ip=$ip, port=$port, boxId=$boxId)"

  /**
   * Combines ip, port and boxId with the multiplier 31, and a null boxId adds 0, so the result
   * agrees with equals.
   */
  override fun hashCode(): Int = (ip.hashCode() * 31 + port.hashCode()) * 31 + (boxId?.hashCode() ?: 0)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionRemoteDiscoveryToRemoteControlFragment) return false
    if (this.ip != other.ip) return false
    if (this.port != other.port) return false
    if (this.boxId != other.boxId) return false
    return true
  }
}
