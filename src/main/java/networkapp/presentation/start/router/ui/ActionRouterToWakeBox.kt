/*
 * Describes navigation from the router screen to the wake-up screen for a Box, passing the box as
 * the only argument. It serializes the box like the update action but adds no resultKey. Its
 * equals and hashCode rest on box alone.
 */
package networkapp.presentation.start.router.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import fr.evlevel.network.R
import java.io.Serializable

public class ActionRouterToWakeBox(
  public val box: Box
) : NavDirections {
  public override val actionId: Int = R.id.action_router_to_wakeBox

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable wins when Box implements both interfaces. If Box implements neither, reading
    // arguments throws UnsupportedOperationException rather than failing at construction.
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

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionRouterToWakeBox) return false
    if (box != other.box) return false
    return true
  }

  public override fun hashCode(): Int = box.hashCode()

  public override fun toString(): String = "ActionRouterToWakeBox(box=$box)"
}
