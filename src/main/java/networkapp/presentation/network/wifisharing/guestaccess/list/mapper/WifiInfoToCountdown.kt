/*
 * Maps a WifiInfo to a countdown message while a scan end time is set, and to null otherwise.
 */
package networkapp.presentation.network.wifisharing.guestaccess.list.mapper

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.network.R
import java.util.concurrent.TimeUnit
import networkapp.presentation.network.common.model.WifiInfo

class WifiInfoToCountdown : (WifiInfo) -> CountDownMessage? {
    override fun invoke(wifiInfo: WifiInfo): CountDownMessage? {
        return wifiInfo.scanEndTime?.let { endTime ->
            val seconds = TimeUnit.MILLISECONDS.toSeconds(endTime - System.currentTimeMillis()).toInt()
            CountDownMessage(
                R.string.network_wifi_scan_dfs,
                seconds,
                null
            )
        }
    }
}
