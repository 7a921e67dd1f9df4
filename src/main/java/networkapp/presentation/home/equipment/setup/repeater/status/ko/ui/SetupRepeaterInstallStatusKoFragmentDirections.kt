/*
 * Builds the navigation directions for the move action after an install failure. The private
 * constructor leaves the companion factory as the only entry point. That factory returns
 * directions that carry the action id and a Bundle holding the box and device ids.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ko.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class SetupRepeaterInstallStatusKoFragmentDirections private constructor() {
  private data class ActionStatusKoToMove(
    public val boxId: String,
    public val deviceId: String
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.actionStatusKoToMove

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each access. The string keys must match the argument names the
        // destination reads.
        val result = Bundle()
        result.putString("boxId", this.boxId)
        result.putString("deviceId", this.deviceId)
        return result
      }
  }

  public companion object {
    public fun actionStatusKoToMove(boxId: String, deviceId: String): NavDirections =
        ActionStatusKoToMove(boxId, deviceId)
  }
}
