/*
 * Inflates the planning toolbar menu and turns a tap on its reset item into one enum value, so the
 * screen never handles raw menu ids.
 */
package networkapp.presentation.network.wifiplanning.configuration.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import fr.evlevel.network.R

/**
 * The planning screen's toolbar menu: its reset item is handed to [onItemSelected].
 */
class WifiPlanningMenuProvider(private val onItemSelected: (ItemSelected) -> Unit) : MenuProvider {

    enum class ItemSelected { RESET }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.wifi_planning, menu)
    }

    /**
     * Returning false for any other id leaves that item unconsumed, so other menu handlers can
     * still act on it.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.wifi_planning_reset -> {
            onItemSelected(ItemSelected.RESET)
            true
        }
        else -> false
    }
}
