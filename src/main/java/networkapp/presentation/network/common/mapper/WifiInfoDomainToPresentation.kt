/*
 * Converts a domain Wi-Fi info model into the presentation WifiInfo. Missing fields are replaced
 * with defaults, and band and encryption are handed to their own mappers. Both band indexes are
 * left null here.
 */
package networkapp.presentation.network.common.mapper

import java.util.concurrent.TimeUnit
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.model.WifiInfoModel
import networkapp.domain.network.model.WifiState
import networkapp.presentation.network.common.model.WifiInfo

object WifiInfoDomainToPresentation : (WifiInfoModel) -> WifiInfo {

    /**
     * A null ssid or key becomes an empty string, and a null encryption type or band becomes
     * UNKNOWN before it is mapped.
     */
    override fun invoke(info: WifiInfoModel): WifiInfo = info.run {
        WifiInfo(
            ssid = ssid.orEmpty(),
            password = key.orEmpty(),
            apId = apId,
            bssId = bssId,
            encryption = WifiInfoEncryptionDomainToPresentation(encryptionType ?: WifiEncryptionType.UNKNOWN),
            band = WifiInfoBandDomainToPresentation(band ?: WifiInfoModel.Band.UNKNOWN),
            scanEndTime = (state as? WifiState.DfsScan)?.remainingSec?.let {
                // Remaining DFS scan seconds become an absolute end time in epoch milliseconds;
                // for example, 60 seconds gives the current time plus 60000. Any state other than
                // DfsScan leaves scanEndTime null.
                TimeUnit.SECONDS.toMillis(it.toLong()) + System.currentTimeMillis()
            },
            absoluteBandIndex = null,
            distinctBandIndex = null,
        )
    }
}
