/*
 * Describes the three navigation actions that leave the advanced Wi-Fi settings screen: to the
 * bandwidth picker, to the channel picker and to the Wi-Fi power-saving screen. Each data class
 * pairs a fixed action id with an arguments Bundle that is built anew on every read. The companion
 * functions construct these classes and return them as NavDirections. Every bundle carries a
 * resultKey string; the bandwidth and power-saving actions give it a default, while the channel
 * action needs one from the caller.
 */
package networkapp.presentation.network.advancedwifi.settings.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.advancedwifi.common.model.WifiPowerSaving
import networkapp.presentation.network.common.model.RadioBandwidthConfigurationChoices
import networkapp.presentation.network.common.model.RadioChannelConfigurationChoices

/**
 * The private constructor means the class is never instantiated; it only groups the action classes
 * and the companion factories.
 */
class AdvancedWifiSettingsFragmentDirections private constructor() {
  data class ActionWifiAdvancedSettingsToBandwidthPicker(
    public val choices: RadioBandwidthConfigurationChoices,
    public val resultKey: String = "x-request-bandwidth"
  ) : NavDirections {
    /**
     * The id is fixed per class, so every instance leads to the same bandwidth-picker destination
     * whatever its choices are.
     */
    public override val actionId: Int = R.id.action_wifiAdvancedSettings_to_bandwidthPicker

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The storage form is chosen by testing the declared type at run time. Parcelable is
        // checked before Serializable, and a type that is neither makes every read of arguments
        // throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RadioBandwidthConfigurationChoices::class.java)) {
          result.putParcelable("choices", this.choices as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RadioBandwidthConfigurationChoices::class.java)) {
          result.putSerializable("choices", this.choices as Serializable)
        } else {
          throw UnsupportedOperationException(RadioBandwidthConfigurationChoices::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Always written, so "x-request-bandwidth" is sent when the caller does not supply a key.
        result.putString("resultKey", this.resultKey)
        return result
      }
  }

  /**
   * Unlike the bandwidth action, resultKey has no default here, so each caller must name it.
   */
  data class ActionWifiAdvancedSettingsToChannelPicker(
    public val choices: RadioChannelConfigurationChoices,
    public val resultKey: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wifiAdvancedSettings_to_channelPicker

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This uses the same Parcelable-then-Serializable test as the bandwidth action, applied to
        // the channel choices type.
        if (Parcelable::class.java.isAssignableFrom(RadioChannelConfigurationChoices::class.java)) {
          result.putParcelable("choices", this.choices as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RadioChannelConfigurationChoices::class.java)) {
          result.putSerializable("choices", this.choices as Serializable)
        } else {
          throw UnsupportedOperationException(RadioChannelConfigurationChoices::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("resultKey", this.resultKey)
        return result
      }
  }

  data class ActionWifiAdvancedSettingsToWifiPowerSaving(
    public val boxId: String,
    public val wifiPowerSaving: WifiPowerSaving,
    public val resultKey: String = "x-request-power-saving"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wifiAdvancedSettings_to_wifiPowerSaving

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // boxId is stored directly as a string; only wifiPowerSaving goes through the type test
        // below.
        result.putString("boxId", this.boxId)
        if (Parcelable::class.java.isAssignableFrom(WifiPowerSaving::class.java)) {
          result.putParcelable("wifiPowerSaving", this.wifiPowerSaving as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WifiPowerSaving::class.java)) {
          result.putSerializable("wifiPowerSaving", this.wifiPowerSaving as Serializable)
        } else {
          throw UnsupportedOperationException(WifiPowerSaving::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Falls back to "x-request-power-saving" when the caller passes no key.
        result.putString("resultKey", this.resultKey)
        return result
      }
  }

  companion object {
    /**
     * The factories return the NavDirections interface rather than the concrete class, and their
     * defaults match those of the data class constructors.
     */
    fun actionWifiAdvancedSettingsToBandwidthPicker(choices: RadioBandwidthConfigurationChoices, resultKey: String = "x-request-bandwidth"): NavDirections =
        ActionWifiAdvancedSettingsToBandwidthPicker(choices, resultKey)

    fun actionWifiAdvancedSettingsToChannelPicker(choices: RadioChannelConfigurationChoices, resultKey: String): NavDirections =
        ActionWifiAdvancedSettingsToChannelPicker(choices, resultKey)

    /**
     * This factory needs both boxId and the current WifiPowerSaving value; only resultKey is
     * optional.
     */
    fun actionWifiAdvancedSettingsToWifiPowerSaving(boxId: String, wifiPowerSaving: WifiPowerSaving, resultKey: String = "x-request-power-saving"): NavDirections =
        ActionWifiAdvancedSettingsToWifiPowerSaving(boxId, wifiPowerSaving, resultKey)
  }
}
