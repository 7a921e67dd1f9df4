/*
 * Maps a station's wired link check details to the domain model, passing the maximum port speed
 * and throughput through unchanged; ChecksToDomain calls it only when the link check has details.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

/**
 * Mapper between [LanHostDiagnostic.Checks.LanLinkStation.Details] to [StationDiagnostic.Checks.Check.LanLinkStation.Details].
 */
class LanLinkStationDetailsToDomain : (LanHostDiagnostic.Checks.LanLinkStation.Details) -> StationDiagnostic.Checks.Check.LanLinkStation.Details {
    override fun invoke(details: LanHostDiagnostic.Checks.LanLinkStation.Details) =
        StationDiagnostic.Checks.Check.LanLinkStation.Details(
            maxPortSpeed = details.maxPortSpeed,
            throughput = details.throughput,
        )
}
