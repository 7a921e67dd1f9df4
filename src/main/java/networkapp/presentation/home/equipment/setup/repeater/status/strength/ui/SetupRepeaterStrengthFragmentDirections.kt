/*
 * Builds the navigation action from the strength screen to the move screen, packing the box and
 * device ids into its arguments.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class SetupRepeaterStrengthFragmentDirections private constructor() {
  private data class ActionRepeaterStrengthToMove(
    val boxId: String,
    val deviceId: String
  ) : NavDirections {
    public override val actionId: Int get() = R.id.actionRepeaterStrengthToMove

    /**
     * A new Bundle is built on every read, and the keys boxId and deviceId must match the
     * destination's argument names.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      result.putString("deviceId", this.deviceId)
      return result
    }
  }

  public companion object {
    public fun actionRepeaterStrengthToMove(boxId: String, deviceId: String): NavDirections =
        ActionRepeaterStrengthToMove(boxId, deviceId)
  }
}
