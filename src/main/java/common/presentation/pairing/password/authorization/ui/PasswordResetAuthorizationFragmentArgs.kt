/*
 * Reads the required boxId string argument from a Bundle, throwing IllegalArgumentException when
 * the key is missing or its value is null.
 */
package common.presentation.pairing.password.authorization.ui

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PasswordResetAuthorizationFragmentArgs(
  public val boxId: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PasswordResetAuthorizationFragmentArgs {
      bundle.setClassLoader(PasswordResetAuthorizationFragmentArgs::class.java.classLoader)
      val __boxId : String?
      if (bundle.containsKey("boxId")) {
        // getString returns null both for a stored null and for a non-string value under the key,
        // so either case fails the check below; an empty string passes.
        __boxId = bundle.getString("boxId")
        if (__boxId == null) {
          throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
      }
      return PasswordResetAuthorizationFragmentArgs(__boxId)
    }
  }
}
