/*
 * Inflates a single validate action whose enabled state follows isValidateEnabled. The value may
 * be set before or after the menu exists. Selecting any item calls the callback.
 */
package common.presentation.common.ui.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.view.MenuProvider

import fr.evlevel.network.R

class ValidateMenuProvider(
    private val onMenuAction: () -> Unit
) : MenuProvider {

    private var validateMenuItem: MenuItem? = null

    /**
     * If the menu item exists, the setter updates it at once. Otherwise the value is only stored
     * and applied later by onCreateMenu.
     */
    var isValidateEnabled: Boolean = false
        set(value) {
            validateMenuItem?.isEnabled = value
            field = value
        }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.validate, menu)
        // The item is kept so later setter calls can reach it. The stored value is applied so a
        // flag set before inflation still takes effect.
        validateMenuItem = menu.findItem(R.id.action_validate).apply {
            isEnabled = isValidateEnabled
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        // Do nothing
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        onMenuAction.invoke()
        return true
    }

    override fun onMenuClosed(menu: Menu) {
        // Do nothing
    }
}
