/*
 * Turns the domain guest access data into the presentation list by mapping the accesses and the
 * network configuration separately and pairing them.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import networkapp.domain.network.model.WifiGuestAccesses
import networkapp.presentation.network.wifisharing.guestaccess.list.model.WifiGuestAccessList

class WifiGuestAccessesToPresentation : (WifiGuestAccesses, Int?) -> WifiGuestAccessList {
    private val accessListMapper = WifiGuestAccessListToPresentation()
    private val networkMapper = NetworkMapper()

    /**
     * stationIcon only reaches the Legacy branch of NetworkMapper.
     */
    override fun invoke(wifiGuestAccesses: WifiGuestAccesses, stationIcon: Int?): WifiGuestAccessList =
        WifiGuestAccessList(
            accessListMapper(wifiGuestAccesses.accesses),
            networkMapper(wifiGuestAccesses.configuration, stationIcon)
        )
}
