package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration.AccessPoint
import fr.evlevel.android.fbxosapi.api.entity.WpsCandidate
import networkapp.data.network.mapper.ApBandToWifiInfoBand
import networkapp.domain.network.model.WifiInfoModel.Band
import networkapp.domain.device.wps.model.WpsCandidate as Candidate

class WpsCandidateToDomain : (WpsCandidate) -> Candidate {

    /**
     * Only the active state sets isReady, while isAvailable also accepts startup and scanning
     * states.
     */
    override fun invoke(candidate: WpsCandidate): Candidate = Candidate(
        bssid = candidate.bssid,
        isWpsEnabled = candidate.wpsEnabled,
        band = when (candidate.band?.let(ApBandToWifiInfoBand::invoke)) {
            Band._2_4G -> Candidate.Band._2_4G
            Band._5G -> Candidate.Band._5G
            Band._6G -> Candidate.Band._6G
            // A missing band and one ApBandToWifiInfoBand cannot place both become UNKNOWN.
            Band.UNKNOWN, null -> Candidate.Band.UNKNOWN
        },
        isAvailable = candidate.state in availableStates,
        isReady = candidate.state == AccessPoint.Status.State.active,
    )

    /**
     * An active candidate is in this list, so it has both isAvailable and isReady set.
     */
    companion object {
        @JvmField
        val availableStates = arrayOf(
            AccessPoint.Status.State.starting,
            AccessPoint.Status.State.active,
            AccessPoint.Status.State.acs,
            AccessPoint.Status.State.dfs,
            AccessPoint.Status.State.ht_scan,
            AccessPoint.Status.State.scanning
        )
    }
}
