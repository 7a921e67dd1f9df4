/*
 * Creates the NavDirections for each navigation out of the repeater detail screen. Each action is
 * a data class that pairs a navigation resource id with an arguments Bundle, and the Bundle is
 * built anew on every read. Three actions are private and reached only through the companion's
 * factory functions, while ActionRepeaterDetailOtherInfo is public and built directly. Each
 * object-valued argument is stored as Parcelable when its type implements Parcelable, otherwise as
 * Serializable, otherwise the getter throws UnsupportedOperationException.
 */
package networkapp.presentation.home.details.repeater.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.repeater.details.model.Repeater
import networkapp.presentation.home.details.repeater.picker.location.model.CurrentLocation
import networkapp.presentation.network.diagnostic.wifi.common.model.DiagnosticResult

/**
 * The private constructor keeps the class from being instantiated; only its nested types and
 * companion are used.
 */
class RepeaterDetailFragmentDirections private constructor() {
  /**
   * The companion factory never sets resultKey, so actions made there always carry the default
   * key.
   */
  private data class ActionRepeaterDetailToLocation(
    val resultKey: String = "x-result-repeater-location",
    val currentLocation: CurrentLocation? = null
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionRepeaterDetailToLocation

    /**
     * Silences the cast warning for the interface casts below; the isAssignableFrom checks pick
     * which cast runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        if (Parcelable::class.java.isAssignableFrom(CurrentLocation::class.java)) {
          // A null currentLocation passes the nullable cast and is stored as a null value under
          // the key.
          result.putParcelable("currentLocation", this.currentLocation as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CurrentLocation::class.java)) {
          result.putSerializable("currentLocation", this.currentLocation as Serializable?)
        } else {
          throw UnsupportedOperationException(CurrentLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionRepeaterDetailToLocation(currentLocation: CurrentLocation?): NavDirections =
        ActionRepeaterDetailToLocation(currentLocation = currentLocation)

    /**
     * Wraps the three values unchanged; they are written to a bundle only when arguments is read.
     */
    public fun repeaterDetailToDeviceListFragment(
      boxId: String,
      accessPointId: String,
      peer: Equipment.Repeater
    ): NavDirections {
      return RepeaterDetailToDeviceListFragment(boxId, accessPointId, peer)
    }

    public fun actionRepeaterDetailFragmentToLowRangeDetails(
      boxId: String,
      diagnostic: DiagnosticResult
    ): NavDirections = ActionRepeaterDetailFragmentToLowRangeDetails(boxId, diagnostic)
  }

  /**
   * Unlike the other actions it has no companion factory, so callers construct it themselves;
   * configuration is non-null, so its bundle entry always holds a value.
   */
  data class ActionRepeaterDetailOtherInfo(
    val configuration: Repeater,
  ) : NavDirections {

      override val actionId: Int
          get() = R.id.actionRepeaterDetailOtherInfo

      override val arguments: Bundle
          get() {
              val result = Bundle()
              if (Parcelable::class.java.isAssignableFrom(Repeater::class.java)) {
                  result.putParcelable("configuration", this.configuration as Parcelable)
              } else if (Serializable::class.java.isAssignableFrom(Repeater::class.java)) {
                  result.putSerializable("configuration", this.configuration as Serializable)
              } else {
                  throw UnsupportedOperationException(Repeater::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
              }
              return result
          }
  }

  private data class RepeaterDetailToDeviceListFragment(
    public val boxId: String,
    public val accessPointId: String,
    public val peer: Equipment.Repeater
  ) : NavDirections {
    /**
     * Points to the repeaterDetailToDeviceListFragment action resource; the two strings go into
     * the bundle first, then the peer object.
     */
    override val actionId: Int
      get() = R.id.repeaterDetailToDeviceListFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        result.putString("accessPointId", this.accessPointId)
        // The type test is made on Equipment, and peer is cast to whichever of the two interfaces
        // Equipment implements.
        if (Parcelable::class.java.isAssignableFrom(Equipment::class.java)) {
          result.putParcelable("peer", this.peer as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Equipment::class.java)) {
          result.putSerializable("peer", this.peer as Serializable)
        } else {
          throw UnsupportedOperationException(Equipment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries a box id and a diagnostic result to the low-range details destination; both are
   * non-null, so both bundle entries always hold values.
   */
  private data class ActionRepeaterDetailFragmentToLowRangeDetails(
    public val boxId: String,
    public val diagnostic: DiagnosticResult
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_repeaterDetailFragment_to_lowRangeDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        if (Parcelable::class.java.isAssignableFrom(DiagnosticResult::class.java)) {
          result.putParcelable("diagnostic", this.diagnostic as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DiagnosticResult::class.java)) {
          result.putSerializable("diagnostic", this.diagnostic as Serializable)
        } else {
          throw UnsupportedOperationException(DiagnosticResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Each read returns a new Bundle, so changes to one returned bundle do not affect later
        // reads.
        return result
      }
  }
}
