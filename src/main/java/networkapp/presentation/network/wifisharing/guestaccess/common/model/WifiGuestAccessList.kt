/*
 * Bundles the guest accesses with a WifiInfo, so both travel as one value.
 */
package networkapp.presentation.network.wifisharing.guestaccess.common.model

import networkapp.presentation.network.common.model.WifiInfo

data class WifiGuestAccessList(val wifiGuestAccesses: List<WifiGuestAccess>, val wifiInfo: WifiInfo)
