/*
 * Menu provider that inflates a given menu and tints the first item's title with the theme's error
 * color. It runs one callback when any item is selected.
 */
package common.presentation.common.ui.menu

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.core.view.MenuProvider
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

class DestructiveMenuProvider(
    @MenuRes private val menuRes: Int,
    private val onMenuAction: () -> Unit
) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(menuRes, menu)

        // Color the title of the first menu item with the error color
        val menuItem = menu.getItem(0)
        val spanString = SpannableString(menuItem.title)
        val menuItemView = menuItem.actionView
        val context: Context? = menuItemView?.context

        // Without an action view there is no context, so the title is set back unstyled.
        if (context != null) {
            val end: Int = menuItem.title?.length ?: 0
            spanString.setSpan(
                ForegroundColorSpan(context.resolveColor(R.attr.colorError)),
                0,
                end,
                0
            )
        }

        menuItem.title = spanString
    }

    /**
     * Ignores which item was picked and always reports the selection as handled.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        onMenuAction()
        return true
    }
}
