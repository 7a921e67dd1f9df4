/*
 * Converts domain Wi-Fi entries into presentation models sorted by band. Each entry is tagged with
 * its position among the entries that share its band, so same-band networks can be told apart.
 */
package networkapp.presentation.network.common.mapper

import networkapp.domain.network.model.WifiInfoModel
import networkapp.presentation.network.common.model.WifiInfo

class WifiInfoListToPresentation : (List<WifiInfoModel>) -> List<WifiInfo> {
    override fun invoke(wifiInfos: List<WifiInfoModel>): List<WifiInfo> {
        return wifiInfos.sortedBy { it.band }
            .map {
                // Positions are read from the original unsorted list, and indexOf returns the
                // first equal entry. For example, two 5 GHz entries get 1 and 2, while a band with
                // a single entry gets null.
                val wifiInfoSameBand = wifiInfos.filter { wifiInfo -> wifiInfo.band == it.band }
                val position = if (wifiInfoSameBand.size > 1) wifiInfoSameBand.indexOf(it) + 1 else null
                // Entries with the same hashCode collapse here, so distinctBandIndex counts only
                // the differing configurations.
                val wifiInfoSameBandDistinct = wifiInfoSameBand.distinctBy { wifiInfo -> wifiInfo.hashCode() }
                val positionDistinct =
                    if (wifiInfoSameBandDistinct.size > 1) wifiInfoSameBandDistinct.indexOf(it) + 1 else null
                WifiInfoDomainToPresentation(it)
                    .copy(absoluteBandIndex = position, distinctBandIndex = positionDistinct)
            }
    }
}
