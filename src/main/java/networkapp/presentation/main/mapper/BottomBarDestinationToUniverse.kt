/*
 * Converts a bottom-bar destination into the tab it belongs to, keeping only the subtype and
 * discarding boxId and any action. The when has no else branch, so adding a BottomBarDestination
 * subtype fails compilation here until it is mapped. BottomBarUniverseToDestination goes the other
 * way, so a round trip keeps the tab and boxId but resets a Home or Network action to null.
 */
package networkapp.presentation.main.mapper

import networkapp.presentation.main.model.BottomBarDestination
import networkapp.presentation.main.model.BottomBarDestination.Device
import networkapp.presentation.main.model.BottomBarDestination.Home
import networkapp.presentation.main.model.BottomBarDestination.More
import networkapp.presentation.main.model.BottomBarDestination.Network
import networkapp.presentation.main.model.BottomBarDestination.Profile
import networkapp.presentation.main.model.BottomBarUniverse
import networkapp.presentation.main.model.BottomBarUniverse.DEVICE
import networkapp.presentation.main.model.BottomBarUniverse.HOME
import networkapp.presentation.main.model.BottomBarUniverse.MORE
import networkapp.presentation.main.model.BottomBarUniverse.NETWORK
import networkapp.presentation.main.model.BottomBarUniverse.PROFILE

class BottomBarDestinationToUniverse : ((BottomBarDestination) -> BottomBarUniverse) {
    /**
     * Each is-check matches one data-class subtype, so Home("b1", someAction) and Home("b1") both
     * give HOME.
     */
    override fun invoke(id: BottomBarDestination): BottomBarUniverse = when (id) {
        is Home -> HOME
        is Device -> DEVICE
        is Profile -> PROFILE
        is Network -> NETWORK
        is More -> MORE
    }
}
