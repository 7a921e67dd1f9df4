/*
 * Builds the navigation actions that leave the VPN-disable screen, and each action carries the
 * chosen box type under the "boxType" argument key. Callers obtain an action through the companion
 * factories, and navigation then reads actionId and arguments from the returned object. The
 * arguments getter decides at runtime how to store BoxType: as Parcelable, else as Serializable,
 * else it throws.
 */
package common.presentation.pairing.vpn.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

/**
 * The private constructor means callers only use the nested classes through the companion
 * factories.
 */
public class VpnDisableFragmentDirections private constructor() {
  public data class ActionVpnDisableFragmentToBoxDiscovery(
    public val boxType: BoxType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vpnDisableFragment_to_boxDiscovery

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test checks the BoxType class rather than the value, so every call takes the same
        // branch, and Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        } else {
          // This is reached only if BoxType implements neither interface, and it fails when
          // arguments is read, not when the action is built.
          throw UnsupportedOperationException(BoxType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionVpnDisableFragmentToHelpWifi(
    public val boxType: BoxType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vpnDisableFragment_to_help_wifi

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        } else {
          throw UnsupportedOperationException(BoxType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The NavDirections return type hides the concrete data class from callers.
     */
    public fun actionVpnDisableFragmentToBoxDiscovery(boxType: BoxType): NavDirections =
        ActionVpnDisableFragmentToBoxDiscovery(boxType)

    public fun actionVpnDisableFragmentToHelpWifi(boxType: BoxType): NavDirections =
        ActionVpnDisableFragmentToHelpWifi(boxType)
  }
}
