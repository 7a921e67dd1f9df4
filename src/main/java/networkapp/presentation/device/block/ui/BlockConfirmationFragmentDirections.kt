/*
 * Builds the navigation action from block confirmation to the MAC filter screen, carrying the box
 * id. The private constructor and private action class leave the companion factory as the only
 * entry point.
 */
package networkapp.presentation.device.block.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class BlockConfirmationFragmentDirections private constructor() {
  private data class ActionBlockConfirmationToMacFilter(
    val boxId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_blockConfirmation_to_mac_filter

    /**
     * A fresh Bundle is built on each read, holding only boxId.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }
  }

  companion object {
    fun actionBlockConfirmationToMacFilter(boxId: String): NavDirections =
        ActionBlockConfirmationToMacFilter(boxId)
  }
}
