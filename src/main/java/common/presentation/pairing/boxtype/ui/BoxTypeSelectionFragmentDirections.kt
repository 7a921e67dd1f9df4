/*
 * Builds the navigation actions leaving the box type selection screen, toward the discovered box
 * screen, the Wi-Fi check or the unsupported box info. Each companion function wraps its arguments
 * in a private data class exposed only as NavDirections, with a fixed destination id. Reading
 * arguments builds a new Bundle each time, storing each value as Parcelable if its class is one,
 * else as Serializable, else throwing. Equality and hashing use the carried arguments only, so two
 * actions with equal arguments compare equal.
 */
package common.presentation.pairing.boxtype.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

/**
 * The private constructor means actions are made only through the companion functions.
 */
class BoxTypeSelectionFragmentDirections private constructor() {
  private data class ActionBoxTypeSelectionToBoxDiscovered(
    public val box: Box,
    public val expectedBoxType: BoxType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_boxTypeSelection_to_boxDiscovered

    /**
     * Bundle keys must match the argument names the destination reads, here box and
     * expectedBoxType.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime value, so the same branch is taken
        // on every call for a given Box class.
        if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
          result.putParcelable("box", this.box as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
          result.putSerializable("box", this.box as Serializable)
        } else {
          // Reached only if Box is neither Parcelable nor Serializable, and the error surfaces
          // when arguments are read, not when the action is built.
          throw UnsupportedOperationException("${Box::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("expectedBoxType", this.expectedBoxType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("expectedBoxType", this.expectedBoxType as Serializable)
        } else {
          throw UnsupportedOperationException("${BoxType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Compares class first, then both arguments, and actionId is not compared since it is fixed
     * per class.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false
      other as ActionBoxTypeSelectionToBoxDiscovered
      if (this.box != other.box) return false
      if (this.expectedBoxType != other.expectedBoxType) return false
      return true
    }

    /**
     * Mixes both argument hashes with factor 31, matching the fields that equals compares.
     */
    public override fun hashCode(): Int {
      var result = box.hashCode()
      result = 31 * result + expectedBoxType.hashCode()
      return result
    }

    public override fun toString(): String = "ActionBoxTypeSelectionToBoxDiscovered(box=${this.box}, expectedBoxType=${this.expectedBoxType})"
  }

  /**
   * Carries only the box type, stored under the key boxType.
   */
  private data class ActionBoxTypeSelectionToWifiCheck(
    public val boxType: BoxType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_boxTypeSelection_to_wifiCheck

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        } else {
          throw UnsupportedOperationException("${BoxType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Equal when both are this class and hold equal box types.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false
      other as ActionBoxTypeSelectionToWifiCheck
      if (this.boxType != other.boxType) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = boxType.hashCode()
      return result
    }

    public override fun toString(): String = "ActionBoxTypeSelectionToWifiCheck(boxType=${this.boxType})"
  }

  /**
   * Same shape as the Wi-Fi check action, but targets the unsupported box info destination.
   */
  private data class ActionBoxTypeSelectionToUnsupportedBoxInfo(
    public val boxType: BoxType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_boxTypeSelection_to_unsupportedBoxInfo

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        } else {
          throw UnsupportedOperationException("${BoxType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class.java != other::class.java) return false
      other as ActionBoxTypeSelectionToUnsupportedBoxInfo
      if (this.boxType != other.boxType) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = boxType.hashCode()
      return result
    }

    public override fun toString(): String = "ActionBoxTypeSelectionToUnsupportedBoxInfo(boxType=${this.boxType})"
  }

  /**
   * Entry points for callers, each returning the action typed as NavDirections so the private
   * classes stay hidden.
   */
  public companion object {
    /**
     * Both the box and the expected type are required, and neither may be null.
     */
    public fun actionBoxTypeSelectionToBoxDiscovered(box: Box, expectedBoxType: BoxType):
        NavDirections = ActionBoxTypeSelectionToBoxDiscovered(box, expectedBoxType)

    public fun actionBoxTypeSelectionToWifiCheck(boxType: BoxType): NavDirections =
        ActionBoxTypeSelectionToWifiCheck(boxType)

    public fun actionBoxTypeSelectionToUnsupportedBoxInfo(boxType: BoxType): NavDirections =
        ActionBoxTypeSelectionToUnsupportedBoxInfo(boxType)
  }
}
