/*
 * Builds a destination for a tab and a box, undoing BottomBarDestinationToUniverse except for
 * actions. Every destination it creates carries the given boxId. Home and Network are built
 * without an action, so their action stays at its null default.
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

class BottomBarUniverseToDestination : ((BottomBarUniverse, String) -> BottomBarDestination) {
    /**
     * boxId is passed through unchanged and is never checked, so an empty string produces a
     * destination with an empty boxId. For example, (NETWORK, "b1") gives Network("b1", action =
     * null).
     */
    override fun invoke(universe: BottomBarUniverse, boxId: String): BottomBarDestination = when (universe) {
        DEVICE -> Device(boxId)
        HOME -> Home(boxId)
        MORE -> More(boxId)
        NETWORK -> Network(boxId)
        PROFILE -> Profile(boxId)
    }
}
