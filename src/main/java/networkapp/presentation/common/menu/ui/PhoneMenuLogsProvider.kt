/*
 * Android menu provider for a logs screen. onCreateMenu inflates the phone_logs menu, and choosing
 * the clear item passes CLEAR_LOGS to the callback given at construction.
 */
package networkapp.presentation.common.menu.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import fr.evlevel.network.R

class PhoneMenuLogsProvider(onAction: (ItemSelected) -> Unit) : MenuProvider {

    enum class ItemSelected {
        CLEAR_LOGS
    }

    val onAction: (ItemSelected) -> Unit = onAction

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.phone_logs, menu)
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    /**
     * Returns true only for the clear-logs item, marking it handled. Any other id returns false,
     * so the host can offer it to other providers.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_clear_phone_logs -> {
                onAction(ItemSelected.CLEAR_LOGS)
                true
            }
            else -> false
        }
    }

    override fun onMenuClosed(menu: Menu) = Unit
}
