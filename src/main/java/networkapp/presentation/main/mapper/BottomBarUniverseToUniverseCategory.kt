/*
 * Sorts a bottom-bar destination into the domain UniverseCategory with the same name, matching on
 * its subtype. boxId and action are not used.
 */
package networkapp.presentation.main.mapper

import networkapp.domain.user.model.UniverseCategory
import networkapp.presentation.main.model.BottomBarDestination
import networkapp.presentation.main.model.BottomBarDestination.Device
import networkapp.presentation.main.model.BottomBarDestination.Home
import networkapp.presentation.main.model.BottomBarDestination.More
import networkapp.presentation.main.model.BottomBarDestination.Network
import networkapp.presentation.main.model.BottomBarDestination.Profile

class BottomBarUniverseToUniverseCategory : (BottomBarDestination) -> UniverseCategory {
    /**
     * Passing the result through UniverseCategoryToPresentation gives the same tab that
     * BottomBarDestinationToUniverse returns for that destination.
     */
    override fun invoke(destination: BottomBarDestination): UniverseCategory = when (destination) {
        is Device -> UniverseCategory.DEVICE
        is Home -> UniverseCategory.HOME
        is More -> UniverseCategory.MORE
        is Network -> UniverseCategory.NETWORK
        is Profile -> UniverseCategory.PROFILE
    }
}
