package networkapp.presentation.network.home.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import fr.evlevel.network.R

/**
 * The network home's toolbar menu (its advanced settings item); every selected item goes to [onItemSelected].
 */
class NetworkMenuProvider(private val onItemSelected: (MenuItem) -> Unit) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.network_home, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        onItemSelected(item)
        return true
    }
}
