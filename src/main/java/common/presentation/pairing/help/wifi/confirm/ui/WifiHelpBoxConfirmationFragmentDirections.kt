/*
 * Builds the navigation actions that leave the Wi-Fi help box confirmation screen, each pairing an
 * action id with an argument Bundle that is rebuilt on every read of arguments. The box type goes
 * into the Bundle as a Parcelable or a Serializable, depending on which interface the BoxType
 * class implements. ActionBoxConfirmToConnect takes an optional box type and an LCD flag, while
 * the companion factory builds the other action, whose box type is required.
 */
package common.presentation.pairing.help.wifi.confirm.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

class WifiHelpBoxConfirmationFragmentDirections private constructor() {
  /*
   * WifiHelpBoxConfirmationFragmentDirections.ActionBoxConfirmToConnect

 * Args
 * boxType: BoxType.Supported? Default to NULL
 * wifiData: String? Default to NULL
 * isLcdWorking: Boolean Default to false
 */
  public class ActionBoxConfirmToConnect(
    public val boxType: BoxType.Supported? = null,
    public val isLcdWorking: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.actionBoxConfirmToConnect

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is on the BoxType class, not on the value, so a null boxType is still stored
        // under "boxType". If BoxType implements neither interface, this branch writes no
        // "boxType" key and does not throw, unlike the getter of the other action.
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable?)
        } else if(Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable?)
        }
        result.putBoolean("isLcdWorking", this.isLcdWorking)
        // The "wifiData" key is written with a null value, because the constructor takes no
        // wifiData.
        result.putString("wifiData", null)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBoxConfirmToConnect) return false
      // Two actions are equal when boxType and isLcdWorking match, for example (Mini, false) and
      // (Mini, false).
      if (boxType != other.boxType) return false
      if (isLcdWorking != other.isLcdWorking) return false
      if (null != null) return false
      return true
    }

    /**
     * Example: a null boxType gives 0, then 31 * 0 + 1237 (the hash of false) = 1237, then 31 *
     * 1237 = 38347.
     */
    public override fun hashCode(): Int {
      var result = boxType?.hashCode() ?: 0
      result = 31 * result + isLcdWorking.hashCode()
      // wifiData is always null and contributes nothing but the multiplier
      result = 31 * result
      return result
    }

    public override fun toString(): String = "ActionBoxConfirmToConnect(boxType=$boxType"+ ", isLcdWorking=$isLcdWorking" + ", wifiData=" + null + ")"
  }

  public companion object {
    /*
 * Args
 * boxType: BoxType
 */
    public fun actionHelpConfirmBoxChoiceToWifiHelpBoxScreenConfirmation(boxType: BoxType.Supported): NavDirections = ActionHelpConfirmBoxChoiceToWifiHelpBoxScreenConfirmation(boxType)
  }

  public data class ActionHelpConfirmBoxChoiceToWifiHelpBoxScreenConfirmation(
    public val boxType: BoxType.Supported
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_helpConfirmBoxChoice_to_wifiHelpBoxScreenConfirmation

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        } else {
          // This is thrown when arguments is read, not when the action is built.
          throw UnsupportedOperationException(BoxType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
