/*
 * Declares a function-type mapper from the box's estimated rate entity to the domain estimated
 * rates model, so it can be passed wherever a plain function of that type is expected.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

/**
 * Mapper [LanHostDiagnostic.EstimatedRate] to [StationDiagnostic.EstimatedRates]
 */
class EstimatedRateToDomain : (LanHostDiagnostic.EstimatedRate) -> StationDiagnostic.EstimatedRates {
    override fun invoke(estimatedRate: LanHostDiagnostic.EstimatedRate): StationDiagnostic.EstimatedRates = TODO()
}
