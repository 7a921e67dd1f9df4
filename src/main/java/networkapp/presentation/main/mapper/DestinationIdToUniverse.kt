/*
 * Finds which bottom-bar tab a navigation destination id belongs to, so a nested screen such as
 * deviceDetails or macFilter still maps to its parent tab. Any id not listed gives null, and
 * callers must handle that case.
 */
package networkapp.presentation.main.mapper

import fr.evlevel.network.R.id.deviceDetails
import fr.evlevel.network.R.id.deviceList
import fr.evlevel.network.R.id.forceBand
import fr.evlevel.network.R.id.homeScreen
import fr.evlevel.network.R.id.macFilter
import fr.evlevel.network.R.id.more_home
import fr.evlevel.network.R.id.networkHome
import fr.evlevel.network.R.id.notificationConfiguration
import fr.evlevel.network.R.id.profileList
import networkapp.presentation.main.model.BottomBarUniverse
import networkapp.presentation.main.model.BottomBarUniverse.DEVICE
import networkapp.presentation.main.model.BottomBarUniverse.HOME
import networkapp.presentation.main.model.BottomBarUniverse.MORE
import networkapp.presentation.main.model.BottomBarUniverse.NETWORK
import networkapp.presentation.main.model.BottomBarUniverse.PROFILE

class DestinationIdToUniverse : (Int) -> BottomBarUniverse? {
    /**
     * Each branch compares the Int value against resource ids, and one branch may list several
     * screens. For example, deviceDetails and forceBand both give DEVICE. A new screen that should
     * highlight a tab has to be added to the matching branch, or it falls through to null.
     */
    override fun invoke(destination: Int): BottomBarUniverse? = when (destination) {
        homeScreen -> HOME
        networkHome, macFilter -> NETWORK
        deviceList, deviceDetails, forceBand -> DEVICE
        profileList -> PROFILE
        more_home, notificationConfiguration -> MORE
        else -> null
    }
}
