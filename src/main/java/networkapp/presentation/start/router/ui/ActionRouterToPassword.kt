/*
 * Describes navigation from the router screen to the password prompt for a box, carrying its
 * identifier and a login action. At each read of arguments, reflection checks whether the action's
 * declared base type implements Parcelable or Serializable. The action is then written to the
 * Bundle using whichever one it implements.
 */
package networkapp.presentation.start.router.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.pairing.password.prompt.model.PasswordAction
import fr.evlevel.network.R
import java.io.Serializable

public class ActionRouterToPassword(
  public val boxId: String,
  public val passwordAction: PasswordAction.Login
) : NavDirections {
  public override val actionId: Int = R.id.action_router_to_password

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("boxId", this.boxId)
    // The check runs on PasswordAction rather than the Login subtype. When the base type
    // implements Parcelable, every Login value does too, so the cast below holds. Parcelable is
    // tried first, so it wins when both interfaces are implemented.
    if (Parcelable::class.java.isAssignableFrom(PasswordAction::class.java)) {
      result.putParcelable("passwordAction", this.passwordAction as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PasswordAction::class.java)) {
      result.putSerializable("passwordAction", this.passwordAction as Serializable)
    } else {
      // Reached only when PasswordAction implements neither interface. The exception then surfaces
      // on every read of arguments, not at construction.
      throw UnsupportedOperationException(PasswordAction::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionRouterToPassword) return false
    if (boxId != other.boxId) return false
    if (passwordAction != other.passwordAction) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = boxId.hashCode()
    result = 31 * result + passwordAction.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionRouterToPassword(boxId=$boxId, passwordAction=$passwordAction)"
}
