/*
 * Builds the navigation action from the timeout screen to the wake-box screen, carrying the box as
 * a bundle argument under the key "box". Callers obtain it only through the companion factory. The
 * action hashes and compares by its box, so two actions for equal boxes are equal.
 */
package common.presentation.start.timeout.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import fr.evlevel.network.R
import java.io.Serializable

public class BoxTimeoutFragmentDirections private constructor() {
  public companion object {
    public fun actionTimeoutToWakeBox(box: Box): NavDirections = ActionTimeoutToWakeBox(box)
  }

  private class ActionTimeoutToWakeBox(
    public val box: Box,
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.actionTimeoutToWakeBox

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The box is stored as Parcelable if Box implements it, otherwise as Serializable. The
        // test is on the Box class, not the instance, so if Box supports neither, every read of
        // arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
          result.putParcelable("box", this.box as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
          result.putSerializable("box", this.box as Serializable)
        } else {
          throw UnsupportedOperationException(Box::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun hashCode(): Int = box.hashCode()

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionTimeoutToWakeBox) return false
      if (box != other.box) return false
      return true
    }

    public override fun toString(): String = "ActionTimeoutToWakeBox(box=$box)"
  }
}
