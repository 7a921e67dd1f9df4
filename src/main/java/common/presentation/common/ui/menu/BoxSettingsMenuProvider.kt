/*
 * Inflates the box settings menu, paints the remove item's title in the theme's error color, and
 * sends any item selection to the single callback. The color is looked up once, at construction,
 * so every later menu creation reuses it.
 */
package common.presentation.common.ui.menu

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.view.MenuProvider

import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

class BoxSettingsMenuProvider(
    context: Context,
    private val onMenuAction: () -> Unit
) : MenuProvider {

    /**
     * Resolved once from the context passed at construction, not on each menu creation.
     */
    private val warningColor = context.resolveColor(R.attr.colorError)

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.box_settings, menu)
        val deleteItem = menu.findItem(R.id.action_remove)
        val styledTitle = SpannableString(deleteItem.title).apply {
            // The span covers the whole title. A null title gives the range 0 to 0, so nothing is
            // colored. Flags 0 apply the default span behavior.
            setSpan(ForegroundColorSpan(warningColor), 0, deleteItem.title?.length ?: 0, 0)
        }
        deleteItem.title = styledTitle
    }

    override fun onPrepareMenu(menu: Menu) {
        // Do nothing
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        // Every item, not only remove, triggers the same callback. Returning true marks the
        // selection as handled.
        onMenuAction.invoke()
        return true
    }

    override fun onMenuClosed(menu: Menu) {
        // Do nothing
    }
}
