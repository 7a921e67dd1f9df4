/*
 * Declares an abstract API-to-domain host status converter, left to @Mapper processing, with
 * unmapped fields ignored.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

@Mapper(withIgnoreUnmapped = true)
abstract class StatusToDomain : (LanHostDiagnostic.Status) -> StationDiagnostic.Status
