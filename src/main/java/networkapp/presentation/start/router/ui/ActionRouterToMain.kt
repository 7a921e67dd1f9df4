/*
 * Describes navigation from the router screen to the main screen for one box, passing only boxId.
 * Equality and hash depend on that identifier alone.
 */
package networkapp.presentation.start.router.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ActionRouterToMain(
  public val boxId: String
) : NavDirections {
  public override val actionId: Int = R.id.action_router_to_main

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    // Each read yields a fresh Bundle holding the single "boxId" string argument.
    val result = Bundle()
    result.putString("boxId", this.boxId)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionRouterToMain) return false
    if (boxId != other.boxId) return false
    return true
  }

  public override fun hashCode(): Int = boxId.hashCode()

  public override fun toString(): String = "ActionRouterToMain(boxId=$boxId)"
}
