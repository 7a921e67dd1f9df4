/*
 * Navigation directions from the Wi-Fi help home screen to the help screen for other SSIDs. They
 * pass the box type in the bundle under "boxType".
 */
package common.presentation.pairing.help.wifi.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

data class ActionWifiHelpHomeToWifiHelpOtherSsid(
  val boxType: BoxType,
) : NavDirections {
  override val actionId: Int get() = R.id.action_wifiHelpHome_to_wifiHelpOtherSsid

  @Suppress("CHECKED_CAST")
  override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is checked first, and Serializable, which covers enums, is the fallback. Any
    // other type throws below.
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
