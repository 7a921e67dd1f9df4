/*
 * Maps each domain UniverseCategory one to one onto the BottomBarUniverse constant with the same
 * name.
 */
package networkapp.presentation.main.mapper

import networkapp.domain.user.model.UniverseCategory
import networkapp.presentation.main.model.BottomBarUniverse

class UniverseCategoryToPresentation : (UniverseCategory) -> BottomBarUniverse {
    override fun invoke(category: UniverseCategory): BottomBarUniverse {
        // The when has no else branch, so a new UniverseCategory constant fails compilation here
        // until it is given a tab.
        return when (category) {
            UniverseCategory.HOME -> BottomBarUniverse.HOME
            UniverseCategory.DEVICE -> BottomBarUniverse.DEVICE
            UniverseCategory.PROFILE -> BottomBarUniverse.PROFILE
            UniverseCategory.NETWORK -> BottomBarUniverse.NETWORK
            UniverseCategory.MORE -> BottomBarUniverse.MORE
        }
    }
}
