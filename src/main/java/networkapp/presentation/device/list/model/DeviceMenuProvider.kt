/*
 * Inflates the device list menu and turns taps on the action_wps and action_2_4g items into Action
 * values passed to the constructor's callback.
 */
package networkapp.presentation.device.list.model

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import fr.evlevel.network.R

class DeviceMenuProvider(private val onMenuAction: (Action) -> Unit) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.device_list, menu)
    }

    /**
     * For those two ids it runs the callback and returns true; any other id returns false, leaving
     * the item unhandled here.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_wps -> onMenuAction(Action.WpsPairing).let { true }
            R.id.action_2_4g -> onMenuAction(Action.ForceBand).let { true }
            else -> false
        }
    }

    sealed interface Action {
        data object WpsPairing : Action
        data object ForceBand : Action
    }
}
