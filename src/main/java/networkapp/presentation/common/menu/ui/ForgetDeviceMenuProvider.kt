/*
 * Inflates the forget-device menu and runs the given callback when its forget item is chosen.
 */
package networkapp.presentation.common.menu.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import fr.evlevel.network.R

class ForgetDeviceMenuProvider(private val onMenuAction: () -> Unit) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.forget_device, menu)
    }

    /**
     * Returns false for other items, leaving them to other menu handlers.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean = item.itemId.equals(R.id.action_forget_device)
        .also { isForgetAction -> if (isForgetAction) onMenuAction() }
}
