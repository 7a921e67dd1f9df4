/*
 * Adds a single Next action to the toolbar menu and calls onMenuAction when it is tapped.
 */
package networkapp.presentation.common.menu.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.view.MenuProvider

import fr.evlevel.network.R

class NextMenuProvider(val onMenuAction: () -> Unit) : MenuProvider {

    var nextMenuItem: MenuItem? = null
    var isNextEnabled = false

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.next, menu)
        // isNextEnabled is applied only when the menu is created. Later changes must go through
        // nextMenuItem, which stays null until then.
        nextMenuItem = menu.findItem(R.id.action_next).also { it.isEnabled = isNextEnabled }
    }

    override fun onPrepareMenu(menu: Menu) { /* nop */ }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Returning false lets other menu providers handle items other than Next.
        if (item.itemId != R.id.action_next) return false
        onMenuAction()
        return true
    }

    override fun onMenuClosed(menu: Menu) { /* nop */ }
}
