/*
 * Builds the navigation directions for leaving the scan-choice screen, one for the camera scan and
 * one for manual entry. Each object carries the box id under the "boxId" argument key. Callers
 * only see NavDirections, because the implementing classes are private.
 */
package networkapp.presentation.home.equipment.setup.repeater.scan.type.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

object SetupScanInputChoiceFragmentDirections {
  public fun actionToScanCameraFragment(boxId: String): NavDirections =
      ActionToScanCameraFragment(boxId)

  public fun actionToScanManualFragment(boxId: String): NavDirections =
      ActionToScanManualFragment(boxId)

  private class ActionToScanCameraFragment(
    public val boxId: String,
  ) : NavDirections {
    // The action id is fixed per class, so boxId is the only data that differs between instances.
    public override val actionId: Int = R.id.actionToScanCameraFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes a caller makes to it do not reach this
        // object.
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Matching on the exact class means a camera direction never equals a manual one, even for
      // the same boxId.
      if (other == null || this::class != other::class) return false

      other as ActionToScanCameraFragment

      if (boxId != other.boxId) return false

      return true
    }

    public override fun hashCode(): Int {
      // The hash depends only on boxId, which keeps it consistent with equals.
      var result = boxId.hashCode()
      return result
    }

    public override fun toString(): String = "ActionToScanCameraFragment(boxId=$boxId)"
  }

  /**
   * This class repeats the camera direction but targets the manual-entry action.
   */
  private class ActionToScanManualFragment(
    public val boxId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToScanManualFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionToScanManualFragment

      if (boxId != other.boxId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = boxId.hashCode()
      return result
    }

    public override fun toString(): String = "ActionToScanManualFragment(boxId=$boxId)"
  }
}
