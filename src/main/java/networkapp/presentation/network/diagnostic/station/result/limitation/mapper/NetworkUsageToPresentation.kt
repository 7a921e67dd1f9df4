/*
 * Turns one domain network usage into four presentation usages, one per usage type.
 */
package networkapp.presentation.network.diagnostic.station.result.limitation.mapper

import networkapp.domain.network.model.NetworkUsage
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage as PresentationNetworkUsage

class NetworkUsageToPresentation : (NetworkUsage) -> List<PresentationNetworkUsage> {

    /**
     * Built once per mapper instance and reused for all four level conversions on every call.
     */
    private val levelMapper = LevelToPresentation()

    override fun invoke(usage: NetworkUsage): List<PresentationNetworkUsage> {
        // The list order is fixed: EMAIL, INTERNET, HD_TV, UHD_VIDEO. Only the level varies with
        // the input, so every call returns exactly four entries.
        return listOf(
            PresentationNetworkUsage(PresentationNetworkUsage.Type.EMAIL, levelMapper(usage.email)),
            PresentationNetworkUsage(PresentationNetworkUsage.Type.INTERNET, levelMapper(usage.internet)),
            PresentationNetworkUsage(PresentationNetworkUsage.Type.HD_TV, levelMapper(usage.hdTv)),
            PresentationNetworkUsage(PresentationNetworkUsage.Type.UHD_VIDEO, levelMapper(usage.uhdVideo))
        )
    }
}
