/*
 * Menu provider with two actions, link contact and forget phone, each passed to the onAction
 * callback. Setting hideLinkContact before the menu is prepared drops the link-contact entry,
 * because onPrepareMenu removes it from the inflated menu.
 */
package networkapp.presentation.common.menu.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import fr.evlevel.network.R

class PhoneMenuProvider(onAction: (ItemSelected) -> Unit) : MenuProvider {

    enum class ItemSelected {
        LINK_CONTACT,
        FORGET_PHONE
    }

    val onAction: (ItemSelected) -> Unit = onAction

    /**
     * Read only in onPrepareMenu, so a change shows up the next time the menu is prepared, not
     * right away.
     */
    var hideLinkContact: Boolean = false

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.phone, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        if (hideLinkContact) {
            menu.removeItem(R.id.action_link_contacts)
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_link_contacts -> {
                onAction(ItemSelected.LINK_CONTACT)
                true
            }
            R.id.action_forget_phone -> {
                onAction(ItemSelected.FORGET_PHONE)
                true
            }
            else -> false
        }
    }

    override fun onMenuClosed(menu: Menu) = Unit
}
