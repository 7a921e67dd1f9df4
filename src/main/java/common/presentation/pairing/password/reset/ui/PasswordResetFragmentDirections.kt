/*
 * Defines one navigation action from the password reset screen to box discovery, passing the box
 * id as a string argument in a Bundle.
 */
package common.presentation.pairing.password.reset.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

object PasswordResetFragmentDirections {

  data class ActionPasswordResetToPasswordBoxDiscovery(val boxId: String) :
    NavDirections {

    override val actionId = R.id.action_passwordReset_to_passwordBoxDiscovery

    /**
     * Builds the Bundle for this [NavDirections][androidx.navigation.NavDirections].
     */
    override val arguments get() = Bundle().apply {
      // Stored under the key "boxId"; each read of arguments builds a new Bundle.
      putString("boxId", this@ActionPasswordResetToPasswordBoxDiscovery.boxId)
    }
  }
}
