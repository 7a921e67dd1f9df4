/*
 * Describes two navigation actions from the advanced Wi-Fi settings screen to a picker, one for
 * bandwidth and one for channel. Each action carries a PickerUi and a result key and packs both
 * into the Bundle built by arguments. Each compares by both values, so equal actions also hash
 * alike. The bandwidth action fixes its result key, while the channel action takes its key from
 * the caller.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.network.R
import java.io.Serializable

public class AdvancedWifiSettingsFragmentDirections private constructor() {

  public class ActionWifiAdvancedSettingsToBandwidthPicker(
    public val pickerUi: PickerUi<*>,
  ) : NavDirections {
    /**
     * The key is fixed, so the code that listens for the bandwidth result must use this same
     * string.
     */
    public val resultKey: String = "x-request-bandwidth"
    override val actionId: Int = R.id.action_wifiAdvancedSettings_to_bandwidthPicker

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        // Decides at run time how to store the picker: as a Parcelable if PickerUi implements it,
        // otherwise as a Serializable, otherwise it throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PickerUi::class.java)) {
          result.putParcelable("pickerUi", this.pickerUi as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickerUi::class.java)) {
          result.putSerializable("pickerUi", this.pickerUi as Serializable)
        } else {
          throw UnsupportedOperationException(PickerUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionWifiAdvancedSettingsToBandwidthPicker) return false
      return resultKey == other.resultKey && pickerUi == other.pickerUi
    }

    /**
     * Mixes both fields; for example, hashes 2 and 5 give 2 * 31 + 5 = 67. This matches equals,
     * which checks the same two fields.
     */
    override fun hashCode(): Int = resultKey.hashCode() * 31 + pickerUi.hashCode()

    override fun toString(): String =
      "ActionWifiAdvancedSettingsToBandwidthPicker(resultKey=$resultKey, pickerUi=$pickerUi)"
  }

  /**
   * Unlike the bandwidth action, this action takes its result key per navigation, so the caller
   * chooses where the chosen channel is returned.
   */
  public class ActionWifiAdvancedSettingsToChannelPicker(
    public val pickerUi: PickerUi<*>,
    public val resultKey: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_wifiAdvancedSettings_to_channelPicker

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        if (Parcelable::class.java.isAssignableFrom(PickerUi::class.java)) {
          result.putParcelable("pickerUi", this.pickerUi as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickerUi::class.java)) {
          result.putSerializable("pickerUi", this.pickerUi as Serializable)
        } else {
          throw UnsupportedOperationException(PickerUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionWifiAdvancedSettingsToChannelPicker) return false
      return resultKey == other.resultKey && pickerUi == other.pickerUi
    }

    override fun hashCode(): Int = resultKey.hashCode() * 31 + pickerUi.hashCode()

    override fun toString(): String =
      "ActionWifiAdvancedSettingsToChannelPicker(resultKey=$resultKey, pickerUi=$pickerUi)"
  }
}
