/*
 * Builds the navigation actions that leave box discovery, each a NavDirections carrying an action
 * id and a Bundle of string arguments. The action classes are private, so callers can get them
 * only through the companion factory methods.
 */
package common.presentation.pairing.password.discovery.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

class PasswordBoxDiscoveryFragmentDirections private constructor() {
  private data class ActionPasswordBoxDiscoveryToPasswordAuthorize(
    public val boxId: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_passwordBoxDiscovery_to_passwordAuthorize

    public override val arguments: Bundle
      get() {
        // A new Bundle is built from the data class field on each read, under the key "boxId".
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }
  }

  private data class ActionPasswordBoxDiscoveryToPasswordBoxNotFound(
    public val resultKey: String = "password-reset-box-not-found-result",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_passwordBoxDiscovery_to_passwordBoxNotFound

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("resultKey", this.resultKey)
        return result
      }
  }

  public companion object {
    public fun actionPasswordBoxDiscoveryToPasswordAuthorize(boxId: String): NavDirections =
        ActionPasswordBoxDiscoveryToPasswordAuthorize(boxId)

    /**
     * The default key matches the one PasswordBoxDiscoveryFragment observes for the not-found
     * result, so callers normally leave it unset.
     */
    public fun actionPasswordBoxDiscoveryToPasswordBoxNotFound(resultKey: String =
        "password-reset-box-not-found-result"): NavDirections =
        ActionPasswordBoxDiscoveryToPasswordBoxNotFound(resultKey)
  }
}
