/*
 * Builds the navigation action from the box-not-discovered screen to Wi-Fi help and packs the
 * chosen box type into the argument Bundle under the key "boxType".
 */
package common.presentation.pairing.boxdiscovery.notdiscovered.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

public class BoxNotDiscoveredFragmentDirections private constructor() {
  private data class ActionDiscoveryToWifiHelp(
    public val boxType: BoxType,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionDiscoveryToWifiHelp

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable. If it implements neither, every read of arguments throws.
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
    public fun actionDiscoveryToWifiHelp(boxType: BoxType): NavDirections =
        ActionDiscoveryToWifiHelp(boxType)
  }
}
