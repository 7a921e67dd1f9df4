/*
 * Describes the navigation action from the simple user configuration screen to advanced settings,
 * carrying the user and a fixed result key. The arguments property builds a new Bundle each time
 * it is read. It stores the user as Parcelable or Serializable depending on its class. The
 * fragment obtains the action through the companion factory.
 */
package networkapp.presentation.vpn.server.user.configure.simple.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.vpn.server.common.model.WireGuardUserConfiguration

class WireGuardConfigureUserFragmentDirections private constructor() {

  /**
   * Data class equality compares only initialUser, and the hashCode below agrees with it.
   */
  data class ActionWireGuardConfigureUserToAdvanced(
    val initialUser: WireGuardUserConfiguration
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionWireGuardConfigureUserToAdvanced

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(WireGuardUserConfiguration::class.java)) {
          result.putParcelable("initialUser", this.initialUser as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WireGuardUserConfiguration::class.java)) {
          result.putSerializable("initialUser", this.initialUser as Serializable)
        } else {
          // A class with neither interface makes reading arguments throw, so navigation with this
          // action fails.
          throw UnsupportedOperationException(WireGuardUserConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is the key the fragment observes, so the advanced screen's result is routed back to
        // it.
        result.putString("resultKey",
        "x-result-advanced-configuration")
        return result
      }

    // The result key is fixed, so it only contributes a constant to the hash
    override fun hashCode(): Int = initialUser.hashCode() * 31 + 1769196454

    /**
     * The fixed key is written into the text next to the user.
     */
    override fun toString(): String =
      "ActionWireGuardConfigureUserToAdvanced(initialUser=$initialUser, resultKey=x-result-advanced-configuration)"
  }

  companion object {
    /**
     * JvmStatic lets Java callers call the factory as a plain static method.
     */
    @JvmStatic
    fun actionWireGuardConfigureUserToAdvanced(initialUser: WireGuardUserConfiguration): NavDirections =
    ActionWireGuardConfigureUserToAdvanced(initialUser)
  }
}
