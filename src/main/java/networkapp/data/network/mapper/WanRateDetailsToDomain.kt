/*
 * Converts the WAN rate details of an API host diagnostic into the domain form, regrouping the
 * flat fields into nested bandwidth and rate objects.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

class WanRateDetailsToDomain : (LanHostDiagnostic.Checks.WanRate.Details) -> StationDiagnostic.Checks.Check.WanRate.Details {

    /**
     * available and threshold are copied unchanged, while the four directional values are split by
     * kind, bandwidth into BandWidth and rate into Rate, each keeping its down and up pair.
     */
    override fun invoke(rates: LanHostDiagnostic.Checks.WanRate.Details): StationDiagnostic.Checks.Check.WanRate.Details =
        StationDiagnostic.Checks.Check.WanRate.Details(
            available = rates.available,
            bandwidth = StationDiagnostic.Checks.Check.WanRate.Details.BandWidth(
                bandwidthDown = rates.bandwidthDown,
                bandwidthUp = rates.bandwidthUp
            ),
            rate = StationDiagnostic.Checks.Check.WanRate.Details.Rate(
                rateDown = rates.rateDown,
                rateUp = rates.rateUp
            ),
            threshold = rates.threshold,
        )
}
