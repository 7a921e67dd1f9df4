/*
 * Describes the navigation step from the Wi-Fi check screen to the Wi-Fi connect screen. actionId
 * names the action and arguments packs the box type for the destination.
 */
package common.presentation.pairing.wificheck.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

public class ActionWifiCheckToWifiConnect(
  public val boxType: BoxType,
) : NavDirections {
  /**
   * The action id is fixed for the class; only the box type varies between instances.
   */
  public override val actionId: Int = R.id.actionWifiCheckToWifiConnect

  public override val arguments: Bundle
    @CheckResult
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
        // The cast cannot fail here because the check just above has proved BoxType is Parcelable.
        result.putParcelable("boxType", this.boxType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
        result.putSerializable("boxType", this.boxType as Serializable)
      } else {
        throw UnsupportedOperationException(BoxType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionWifiCheckToWifiConnect

    if (boxType != other.boxType) return false

    return true
  }

  public override fun hashCode(): Int {
    // The hash is just boxType's hash, which matches equals since equals compares nothing else.
    val result = boxType.hashCode()
    return result
  }

  public override fun toString(): String = "ActionWifiCheckToWifiConnect(boxType=$boxType)"
}
