/*
 * Describes navigation from the Wi-Fi sharing home screen to the guest SSID rename destination,
 * carrying a rename configuration and a result key that never varies. Each read of arguments
 * builds a new Bundle and picks Parcelable or Serializable storage by checking the configuration
 * class at runtime. equals, hashCode and toString use only the configuration.
 */
package networkapp.presentation.network.wifisharing.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.wifisharing.guestaccess.rename.model.GuestSsidRenameConfiguration

public class ActionWifiSharingHomeToGuestSsidRename(
  public val configuration: GuestSsidRenameConfiguration,
) : NavDirections {
  public override val actionId: Int = R.id.action_wifiSharingHome_to_guestSsidRename

  public override val arguments: Bundle
    @CheckResult
    get() {
      val result = Bundle()
      // The key is written as a literal, unlike the network picker action, where the caller
      // supplies it.
      result.putString("resultKey", "x-WifiGuestAccessListFragment-rename-guest-ssid")
      // Parcelable is tested first, so a type implementing both interfaces is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(GuestSsidRenameConfiguration::class.java)) {
        result.putParcelable("configuration", this.configuration as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GuestSsidRenameConfiguration::class.java)) {
        result.putSerializable("configuration", this.configuration as Serializable)
      } else {
        throw UnsupportedOperationException(GuestSsidRenameConfiguration::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Runtime classes must match exactly, so only another instance of this action can be equal.
    if (other == null || this::class != other::class) return false
    other as ActionWifiSharingHomeToGuestSsidRename
    if (configuration != other.configuration) return false
    return true
  }

  // The constant folds in the hash of the fixed result key
  public override fun hashCode(): Int = configuration.hashCode() - 841638706

  public override fun toString(): String =
    "ActionWifiSharingHomeToGuestSsidRename(resultKey=x-WifiGuestAccessListFragment-rename-guest-ssid, configuration=$configuration)"
}
