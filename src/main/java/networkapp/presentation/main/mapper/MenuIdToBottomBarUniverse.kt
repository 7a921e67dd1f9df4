/*
 * Turns a selected bottom-navigation menu item id into its tab. This reverses
 * BottomBarUniverseToMenuId for the five menu ids it produces.
 */
package networkapp.presentation.main.mapper

import fr.evlevel.network.R.id.device
import fr.evlevel.network.R.id.home
import fr.evlevel.network.R.id.more
import fr.evlevel.network.R.id.network
import fr.evlevel.network.R.id.profile
import networkapp.presentation.main.model.BottomBarUniverse
import networkapp.presentation.main.model.BottomBarUniverse.DEVICE
import networkapp.presentation.main.model.BottomBarUniverse.HOME
import networkapp.presentation.main.model.BottomBarUniverse.MORE
import networkapp.presentation.main.model.BottomBarUniverse.NETWORK
import networkapp.presentation.main.model.BottomBarUniverse.PROFILE

class MenuIdToBottomBarUniverse : (Int) -> BottomBarUniverse? {
    /**
     * Returns null for any id outside the five menu item ids, including ids of other menus and of
     * navigation destinations.
     */
    override fun invoke(destination: Int): BottomBarUniverse? = when (destination) {
        device -> DEVICE
        home -> HOME
        more -> MORE
        network -> NETWORK
        profile -> PROFILE
        else -> null
    }
}
