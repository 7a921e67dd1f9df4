package networkapp.presentation.vpn.server.list.ui

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.view.MenuProvider

import fr.evlevel.network.R

/**
 * The server list's toolbar menu: its one entry opens the server configuration.
 */
class VpnServerListMenuProvider(val onConfigurationClicked: () -> Unit) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.vpn_server_list, menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        onConfigurationClicked()
        return true
    }
}
