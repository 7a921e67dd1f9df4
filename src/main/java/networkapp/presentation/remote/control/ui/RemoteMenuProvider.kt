/*
 * Inflates the remote's toolbar menu and reports each of its two known items to onAction as an
 * Action value.
 */
package networkapp.presentation.remote.control.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.view.MenuProvider

import fr.evlevel.network.R

/**
 * The remote's toolbar menu: its overflow button opens a sub-menu holding the shortcut creation.
 */
class RemoteMenuProvider(val onAction: (Action) -> Unit) : MenuProvider {

    enum class Action { CREATE_SHORTCUT, OVERFLOW }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.remote_control, menu)
    }

    /**
     * Both known ids are consumed with true. Any other id returns false before the shared return,
     * which leaves it to other menu handlers.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.overflowActionButton -> onAction(Action.OVERFLOW)
            R.id.action_remote_create_shortcut -> onAction(Action.CREATE_SHORTCUT)
            else -> return false
        }
        return true
    }
}
