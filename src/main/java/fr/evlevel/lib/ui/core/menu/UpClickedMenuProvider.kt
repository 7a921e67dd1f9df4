package fr.evlevel.lib.ui.core.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import fr.evlevel.network.R

/**
 * A trimmed down implementation of [MenuProvider] that filters
 * clicks on the Home menu item and triggers the action
 */
class UpClickedMenuProvider(private val onBackPressed: () -> Unit) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    /**
     * Returns true only for the home item, so other items reach the remaining providers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Both the app's home id and the platform's are treated as an up click.
        val clicked =
            menuItem.itemId == R.id.home
                    || menuItem.itemId == android.R.id.home
        if (clicked) {
            onBackPressed()
        }
        return clicked
    }

    override fun onMenuClosed(menu: Menu) {
    }

}
