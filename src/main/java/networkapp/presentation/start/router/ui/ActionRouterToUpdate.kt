/*
 * Describes navigation from the router screen to the update screen for a Box, sending the box plus
 * a constant resultKey string. Each read of arguments checks which interface Box implements. The
 * box is then stored as Parcelable or as Serializable to match.
 */
package networkapp.presentation.start.router.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import fr.evlevel.network.R
import java.io.Serializable

public class ActionRouterToUpdate(
  public val box: Box
) : NavDirections {
  public override val actionId: Int = R.id.action_router_to_update

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    // Parcelable is tried first, so a Box implementing both interfaces goes through putParcelable.
    // If Box implements neither, the throw below fires on each read.
    if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
      result.putParcelable("box", this.box as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
      result.putSerializable("box", this.box as Serializable)
    } else {
      throw UnsupportedOperationException(Box::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The key is written on every read rather than kept in a field, so equals compares only box.
    result.putString("resultKey", "update-result-key")
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionRouterToUpdate) return false
    if (box != other.box) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = box.hashCode()
    // Fixed contribution of the constant result key
    result = 31 * result + 1655935027
    return result
  }

  public override fun toString(): String =
      "ActionRouterToUpdate(box=$box, resultKey=update-result-key)"
}
