/*
 * Navigation directions from the Wi-Fi help home screen to the confirm box choice screen. They
 * carry the chosen box type in the arguments bundle under the key "boxType".
 */
package common.presentation.pairing.help.wifi.home.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

data class ActionWifiHelpHomeToHelpConfirmBoxChoice(
  val boxType: BoxType,
) : NavDirections {
  override val actionId: Int get() = R.id.action_wifiHelpHome_to_helpConfirmBoxChoice

  @Suppress("CHECKED_CAST")
  override val arguments: Bundle get() {
    val result = Bundle()
    // The check reads BoxType's declared class rather than the value, so every instance takes the
    // same branch. Parcelable is tried before Serializable.
    if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
      result.putParcelable("boxType", this.boxType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
      result.putSerializable("boxType", this.boxType as Serializable)
    } else {
      // Java enums are Serializable, so an enum BoxType never reaches this branch.
      throw UnsupportedOperationException(BoxType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
