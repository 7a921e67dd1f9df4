/*
 * Gives the bottom-navigation menu item resource id for a tab. MenuIdToBottomBarUniverse reverses
 * this mapping, so converting a universe to its menu id and back returns the same universe.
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

class BottomBarUniverseToMenuId : (BottomBarUniverse) -> Int {
    /**
     * The when covers every universe with no else branch, so a new universe only compiles once it
     * has a menu item id here.
     */
    override fun invoke(destination: BottomBarUniverse): Int = when (destination) {
        DEVICE -> device
        HOME -> home
        MORE -> more
        NETWORK -> network
        PROFILE -> profile
    }
}
