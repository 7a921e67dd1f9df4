/*
 * Maps Wi-Fi band check details to the domain model by wrapping the physical band value unchanged;
 * ChecksToDomain calls it only when the band check has details.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

/**
 * Mapper between [LanHostDiagnostic.Checks.LanWifiBand.Details] to [StationDiagnostic.Checks.Check.WifiBand.Details].
 */
class LanWifiBandDetailsToDomain : (LanHostDiagnostic.Checks.LanWifiBand.Details) -> StationDiagnostic.Checks.Check.WifiBand.Details {
    override fun invoke(details: LanHostDiagnostic.Checks.LanWifiBand.Details) =
        StationDiagnostic.Checks.Check.WifiBand.Details(details.phyBand)
}
