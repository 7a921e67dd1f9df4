/*
 * Inflates the given menu, keeps its modify item, applies the enabled and visible flags to it, and
 * runs the callback on any selection.
 */
package networkapp.presentation.common.menu.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.core.view.MenuProvider
import fr.evlevel.network.R

class ModifyMenuProvider(
    @MenuRes private val menuRes: Int,
    private val onMenuAction: () -> Unit,
) : MenuProvider {
    var modifyMenuItem: MenuItem? = null

    val isModifyEnabled: Boolean = true

    /**
     * Read only when the menu is created; changing it later does not touch an already built item.
     */
    var isModifyVisible: Boolean = true

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(menuRes, menu)
        modifyMenuItem = menu.findItem(R.id.action_modify).apply {
            isEnabled = isModifyEnabled
            isVisible = isModifyVisible
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean = true
        .also { onMenuAction() }
}
