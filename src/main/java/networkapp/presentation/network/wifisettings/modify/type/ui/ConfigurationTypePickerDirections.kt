/*
 * Builds the navigation action from the configuration type picker to the forced Wi-Fi band screen,
 * carrying the box id.
 */
package networkapp.presentation.network.wifisettings.modify.type.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

class ConfigurationTypePickerDirections private constructor() {
  private data class ActionWifiConfigurationTypeToForceWifiBand(
    val boxId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionWifiConfigurationTypeToForceWifiBand

    /**
     * A new Bundle is built on each read, with the id stored under the key "boxId".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      return result
    }
  }

  companion object {
    /**
     * Callers only get NavDirections, so the private data class stays hidden.
     */
    fun actionWifiConfigurationTypeToForceWifiBand(boxId: String): NavDirections =
        ActionWifiConfigurationTypeToForceWifiBand(boxId)
  }
}
