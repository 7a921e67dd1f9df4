/*
 * Describes navigation from the router screen to the timeout screen, carrying only boxId. equals
 * and hashCode depend on that one field, so two instances for the same box are interchangeable.
 */
package networkapp.presentation.start.router.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ActionRouterToTimeout(
  public val boxId: String
) : NavDirections {
  public override val actionId: Int = R.id.action_router_to_timeout

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    // A fresh Bundle per read, holding one "boxId" string.
    val result = Bundle()
    result.putString("boxId", this.boxId)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionRouterToTimeout) return false
    if (boxId != other.boxId) return false
    return true
  }

  public override fun hashCode(): Int = boxId.hashCode()

  public override fun toString(): String = "ActionRouterToTimeout(boxId=$boxId)"
}
