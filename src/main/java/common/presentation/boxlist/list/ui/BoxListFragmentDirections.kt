/*
 * Builds the navigation requests that leave the box list screen, one request type per destination.
 * Each request pairs a fixed action id from R.id with a Bundle of arguments that is built anew
 * each time arguments is read. The companion functions are the entry points and return every
 * request as NavDirections. The pairing route carries no arguments, while the settings route puts
 * a constant result key next to the box id.
 */
package common.presentation.boxlist.list.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import common.presentation.pairing.password.prompt.model.PasswordAction
import fr.evlevel.network.R
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way to get these requests.
 */
public class BoxListFragmentDirections private constructor() {
  public data class ActionBoxListToBoxSettings(
    public val boxId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_boxList_to_boxSettings

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every access, so changes to one returned bundle do not reach
        // the next.
        val result = Bundle()
        result.putString("boxId", this.boxId)
        result.putString("resultKey", "x-box-list-fragment-settings-result")
        return result
      }

    // The fixed result key takes part in the hash and the text form
    public override fun hashCode(): Int = boxId.hashCode() * 31 - 2079026878

    public override fun toString(): String =
      "ActionBoxListToBoxSettings(boxId=$boxId, resultKey=x-box-list-fragment-settings-result)"
  }

  public data class ActionBoxListToBoxTimeout(
    public val boxId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_boxList_to_boxTimeout

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }
  }

  public data class ActionBoxListToPassword(
    public val boxId: String,
    public val passwordAction: PasswordAction.Clone,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_boxList_to_password

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        // The type test looks at PasswordAction, not at Clone, so the stored form follows that
        // class. If PasswordAction implements neither interface, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(PasswordAction::class.java)) {
          result.putParcelable("passwordAction", this.passwordAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PasswordAction::class.java)) {
          result.putSerializable("passwordAction", this.passwordAction as Serializable)
        } else {
          throw UnsupportedOperationException(PasswordAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Pairing needs no arguments, so ActionOnlyNavDirections supplies only the action id with an
     * empty bundle.
     */
    fun actionBoxListToPairing(): NavDirections = ActionOnlyNavDirections(R.id.action_boxList_to_pairing)
    fun actionBoxListToBoxSettings(boxId: String): NavDirections = ActionBoxListToBoxSettings(boxId)
    fun actionBoxListToBoxTimeout(boxId: String): NavDirections = ActionBoxListToBoxTimeout(boxId)
    fun actionBoxListToPassword(boxId: String, passwordAction: PasswordAction.Clone): NavDirections = ActionBoxListToPassword(boxId, passwordAction)
  }
}
