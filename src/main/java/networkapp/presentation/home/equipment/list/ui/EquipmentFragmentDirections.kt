/*
 * Defines the navigation action from the equipment list to device setup, carrying the box id as
 * its only argument through a companion factory.
 */
package networkapp.presentation.home.equipment.list.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

public class EquipmentFragmentDirections private constructor() {
  private data class ActionEquipmentFragmentToSetup(
    public val boxId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_equipmentFragment_to_setup

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the setup destination reads.
        result.putString("boxId", this.boxId)
        return result
      }
  }

  public companion object {
    public fun actionEquipmentFragmentToSetup(boxId: String): NavDirections =
        ActionEquipmentFragmentToSetup(boxId)
  }
}
