/*
 * Builds the navigation action from the authorization screen to the password prompt, packing the
 * box id and reset action into the argument bundle. The private action class is reached only
 * through the companion factory, which returns it as plain NavDirections.
 */
package common.presentation.pairing.password.authorization.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.pairing.password.prompt.model.PasswordAction
import fr.evlevel.network.R
import java.io.Serializable

class PasswordResetAuthorizationFragmentDirections private constructor() {
    private data class ActionPasswordAuthorizeToPasswordPrompt(
        public val boxId: String,
        public val passwordAction: PasswordAction.Reset
    ) : NavDirections {
        public override val actionId: Int = R.id.action_passwordAuthorize_to_passwordPrompt

        public override val arguments: Bundle
            get() {
                // A new bundle is built on every read of arguments.
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // The type test runs on PasswordAction itself, not on the Reset subtype, so
                // Parcelable is chosen over Serializable when both apply; if neither applies,
                // reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(PasswordAction::class.java)) {
                    result.putParcelable("passwordAction", this.passwordAction as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PasswordAction::class.java)) {
                    result.putSerializable("passwordAction", this.passwordAction as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(PasswordAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public 
        fun actionPasswordAuthorizeToPasswordPrompt(boxId: String, passwordAction: PasswordAction.Reset): NavDirections = ActionPasswordAuthorizeToPasswordPrompt(boxId, passwordAction)
    }
}
