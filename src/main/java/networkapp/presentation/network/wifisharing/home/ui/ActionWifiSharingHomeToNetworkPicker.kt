/*
 * Describes navigation from the Wi-Fi sharing home screen to the network picker, carrying a
 * caller-chosen result key and the networks to offer. Each read of arguments builds a new Bundle
 * that puts the key under "resultKey" and stores the networks as Parcelable or Serializable,
 * chosen by a runtime type check. Both fields take part in equals and hashCode, so two actions
 * match only when key and networks both match.
 */
package networkapp.presentation.network.wifisharing.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks

public class ActionWifiSharingHomeToNetworkPicker(
  public val resultKey: String,
  public val networks: WifiSharingNetworks,
) : NavDirections {
  public override val actionId: Int = R.id.action_wifiSharingHome_to_networkPicker

  public override val arguments: Bundle
    @CheckResult
    get() {
      val result = Bundle()
      // The caller's key is passed through unchanged, so the caller and the picker must agree on
      // it to exchange the result.
      result.putString("resultKey", this.resultKey)
      if (Parcelable::class.java.isAssignableFrom(WifiSharingNetworks::class.java)) {
        result.putParcelable("networks", this.networks as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WifiSharingNetworks::class.java)) {
        result.putSerializable("networks", this.networks as Serializable)
      } else {
        throw UnsupportedOperationException(WifiSharingNetworks::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as ActionWifiSharingHomeToNetworkPicker
    if (resultKey != other.resultKey) return false
    if (networks != other.networks) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = resultKey.hashCode()
    // Folds the two hashes with the usual multiplier 31; for example, hashes 2 and 5 give 31 * 2 +
    // 5 = 67.
    result = 31 * result + networks.hashCode()
    return result
  }

  public override fun toString(): String =
    "ActionWifiSharingHomeToNetworkPicker(resultKey=$resultKey, networks=$networks)"
}
