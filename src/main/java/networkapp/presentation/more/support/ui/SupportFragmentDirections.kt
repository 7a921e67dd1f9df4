/*
 * Builds navigation actions from the support screen. The action's id selects the FAQ transition,
 * and boxId is packed into its argument Bundle.
 */
package networkapp.presentation.more.support.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class SupportFragmentDirections private constructor() {
  private data class ActionSupportToFaq(
    val boxId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_support_to_faq

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key must match the argument name the FAQ destination reads.
        result.putString("boxId", this.boxId)
        return result
      }
  }

  companion object {
    fun actionSupportToFaq(boxId: String): NavDirections = ActionSupportToFaq(boxId)
  }
}
