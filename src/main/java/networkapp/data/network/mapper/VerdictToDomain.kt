/*
 * Translates the three API host-diagnostic check verdicts (ok, nok, unchecked) into the matching
 * domain verdict constants.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import networkapp.domain.network.model.StationDiagnostic

object VerdictToDomain : (LanHostDiagnostic.Checks.Verdict) -> StationDiagnostic.Checks.Check.Verdict {

    /**
     * The when has no else branch, so it must cover every API verdict and any added constant stops
     * compilation here.
     */
    override fun invoke(verdict: LanHostDiagnostic.Checks.Verdict): StationDiagnostic.Checks.Check.Verdict =
        when (verdict) {
            LanHostDiagnostic.Checks.Verdict.ok -> StationDiagnostic.Checks.Check.Verdict.OK
            LanHostDiagnostic.Checks.Verdict.nok -> StationDiagnostic.Checks.Check.Verdict.NOK
            LanHostDiagnostic.Checks.Verdict.unchecked -> StationDiagnostic.Checks.Check.Verdict.UNCHECKED
        }
}
