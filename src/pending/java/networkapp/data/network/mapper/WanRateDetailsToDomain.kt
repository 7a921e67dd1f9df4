package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

class WanRateDetailsToDomain : (LanHostDiagnostic.Checks.WanRate.Details) -> StationDiagnostic.Checks.Check.WanRate.Details {

    /**
     * Link speed comes from `available` and threshold is copied unchanged.
     */
    override fun invoke(rates: LanHostDiagnostic.Checks.WanRate.Details): StationDiagnostic.Checks.Check.WanRate.Details =
        StationDiagnostic.Checks.Check.WanRate.Details(
            linkSpeed = rates.available,
            bandWidth = StationDiagnostic.Checks.Check.WanRate.Details.BandWidth(
                up = rates.bandwidthDown,
                down = rates.bandwidthUp
            ),
            rate = StationDiagnostic.Checks.Check.WanRate.Details.Rate(
                up = rates.rateDown,
                down = rates.rateUp
            ),
            threshold = rates.threshold,
        )
}
