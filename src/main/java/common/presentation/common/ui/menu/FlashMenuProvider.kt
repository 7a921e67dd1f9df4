/*
 * Menu provider for a camera flash toggle. The icon reflects isFlashEnabled when the menu is
 * created, and selecting the item reports the opposite state to the callback.
 */
package common.presentation.common.ui.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import fr.evlevel.network.R

class FlashMenuProvider(
    private val onMenuAction: (Boolean) -> Unit
) : MenuProvider {

    /**
     * Set in onCreateMenu; selecting an item before that throws.
     */
    lateinit var flashMenuItem: MenuItem
    var isFlashEnabled: Boolean = false

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.camera_flash, menu)
        val item = menu.findItem(R.id.action_flash)!!
        item.setIcon(
            if (isFlashEnabled) {
                R.drawable.ic_flash_on
            } else {
                R.drawable.ic_flash_off
            }
        )
        flashMenuItem = item
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            flashMenuItem.itemId -> {
                // isFlashEnabled is left unchanged here, so the icon changes only when the menu is
                // created again.
                onMenuAction(!isFlashEnabled)
                true
            }

            else -> false
        }
    }
}
