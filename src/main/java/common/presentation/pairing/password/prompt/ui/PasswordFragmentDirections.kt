/*
 * Defines the two navigation actions from the password prompt that carry an argument. Each one
 * wraps a boxId and exposes it under the "boxId" key, so the destination can read it. Each class
 * compares and hashes only by boxId, so two actions of the same class with the same box are equal.
 */
package common.presentation.pairing.password.prompt.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class PasswordFragmentDirections {
  public class ActionPasswordPromptToPasswordReset(
    public val boxId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_passwordPrompt_to_passwordReset

    /**
     * Builds a new Bundle on every read, so callers never share or change an earlier copy.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // An action of the other class is never equal to this one, even when the boxId is the same.
      if (other !is ActionPasswordPromptToPasswordReset) return false
      if (this.boxId != other.boxId) return false
      return true
    }

    public override fun hashCode(): Int {
      // The hash comes from boxId alone, which matches the fields that equals compares.
      var result = boxId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionPasswordPromptToPasswordReset(boxId=$boxId)"
  }

  public class ActionPasswordPromptToResetHelpMessage(
    public val boxId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_passwordPrompt_to_resetHelpMessage

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPasswordPromptToResetHelpMessage) return false
      if (this.boxId != other.boxId) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = boxId.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionPasswordPromptToResetHelpMessage(boxId=$boxId)"
  }
}
