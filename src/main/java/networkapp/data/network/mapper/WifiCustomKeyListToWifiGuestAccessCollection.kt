/*
 * Maps a list of API custom Wi-Fi keys to domain guest accesses in the same order, creating one
 * item mapper per call and sharing it across all elements.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiCustomKey
import networkapp.domain.network.model.WifiGuestAccess

class WifiCustomKeyListToWifiGuestAccessCollection : (List<WifiCustomKey>) -> List<WifiGuestAccess> {

    override fun invoke(customKeys: List<WifiCustomKey>): List<WifiGuestAccess> =
        with(WifiCustomKeyToGuestAccess()) { customKeys.map { invoke(it) } }
}
