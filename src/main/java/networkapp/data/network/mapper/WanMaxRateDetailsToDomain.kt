/*
 * Converts the maximum WAN rate details of an API host diagnostic into the domain form, renaming
 * the two bandwidth fields.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

class WanMaxRateDetailsToDomain : (LanHostDiagnostic.Checks.WanMaxRate.Details) -> StationDiagnostic.Checks.Check.WanMaxRate.Details {

    /**
     * bandwidthUp becomes uploadBandwidth and bandwidthDown becomes downloadBandwidth, and the
     * named arguments keep the two directions from being swapped.
     */
    override fun invoke(wanMaxRate: LanHostDiagnostic.Checks.WanMaxRate.Details): StationDiagnostic.Checks.Check.WanMaxRate.Details =
        StationDiagnostic.Checks.Check.WanMaxRate.Details(
            uploadBandwidth = wanMaxRate.bandwidthUp,
            downloadBandwidth = wanMaxRate.bandwidthDown,
        )
}
