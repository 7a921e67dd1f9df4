/*
 * Builds the navigation actions that leave the device identification screen, each pairing a fixed
 * action id with a Bundle of arguments. Callers go through the companion factories, which return
 * NavDirections. The Bundle is built fresh on each read of arguments and is not stored. The block
 * confirmation action carries device details, box id and a result key; the edit action carries box
 * id, device id, interface and result key; the two action pickers carry only a result key.
 */
package networkapp.presentation.device.identify.info.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.device.detail.model.DeviceDetails

/**
 * The private constructor keeps this class a holder of action types and factories only.
 */
public class DeviceIdentificationFragmentDirections private constructor() {
  public data class ActionDeviceIdentificationToBlockConfirmation(
    public val deviceDetails: DeviceDetails,
    public val resultKey: String = "x-DeviceIdentificationFragment-block-confirmation-result-key",
    public val boxId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_deviceIdentification_to_blockConfirmation

    /**
     * The casts below sit in branches chosen by runtime type checks, so the compiler warning for
     * them is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a DeviceDetails that implements both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceDetails::class.java)) {
          result.putParcelable("deviceDetails", this.deviceDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceDetails::class.java)) {
          result.putSerializable("deviceDetails", this.deviceDetails as Serializable)
        } else {
          throw UnsupportedOperationException(DeviceDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // resultKey keeps its default unless the data class was constructed directly with another
        // value.
        result.putString("resultKey", this.resultKey)
        result.putString("boxId", this.boxId)
        return result
      }
  }

  /**
   * Every argument here is a plain string, so the Bundle needs no type checks.
   */
  public data class ActionDeviceIdentificationToDeviceEdit(
    public val boxId: String,
    public val deviceId: String,
    public val lanInterface: String,
    public val resultKey: String = "x-DeviceDetailFragment-edit-result"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_deviceIdentification_to_deviceEdit

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        result.putString("deviceId", this.deviceId)
        result.putString("lanInterface", this.lanInterface)
        result.putString("resultKey", this.resultKey)
        return result
      }
  }

  /**
   * Both picker actions send only a result key; they differ only in action id and default key.
   */
  public data class ActionDeviceIdentificationToIdentifiedActionPicker(
    public val resultKey: String =
        "x-DeviceIdentificationFragment-identified-action-picker-result-key"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_deviceIdentification_to_identifiedActionPicker

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        return result
      }
  }

  public data class ActionDeviceIdentificationToNotIdentifiedActionPicker(
    public val resultKey: String =
        "x-DeviceIdentificationFragment-not-identified-action-picker-result-key"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_deviceIdentification_to_notIdentifiedActionPicker

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        return result
      }
  }

  public companion object {
    /**
     * No factory exposes a resultKey parameter, so directions built through them always carry the
     * default keys.
     */
    public fun actionDeviceIdentificationToBlockConfirmation(deviceDetails: DeviceDetails,
        boxId: String): NavDirections = ActionDeviceIdentificationToBlockConfirmation(deviceDetails,
        boxId = boxId)

    public fun actionDeviceIdentificationToDeviceEdit(
      boxId: String,
      deviceId: String,
      lanInterface: String
    ): NavDirections = ActionDeviceIdentificationToDeviceEdit(boxId, deviceId, lanInterface)

    public fun actionDeviceIdentificationToIdentifiedActionPicker(): NavDirections =
        ActionDeviceIdentificationToIdentifiedActionPicker()

    public fun actionDeviceIdentificationToNotIdentifiedActionPicker(): NavDirections =
        ActionDeviceIdentificationToNotIdentifiedActionPicker()
  }
}
