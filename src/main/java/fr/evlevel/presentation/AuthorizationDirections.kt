/*
 * Builds the navigation action to the Wi-Fi check destination, storing the supported box type
 * under "boxType" in a Bundle that is rebuilt each time arguments is read.
 */
package fr.evlevel.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

public class AuthorizationDirections private constructor() {
  public data class ActionGlobalWifiCheck(
    public val boxType: BoxType.Supported
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_wifiCheck

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the BoxType class rather than the value, and Parcelable is tried first;
        // if BoxType is neither Parcelable nor Serializable, reading arguments throws.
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
}
