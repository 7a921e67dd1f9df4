/*
 * Returns the WanSaturation singleton when the WAN rate check's verdict is NOK and null otherwise,
 * since this problem carries no data beyond its presence.
 */
package networkapp.presentation.network.diagnostic.station.common.mapper

import networkapp.domain.network.model.StationDiagnostic.Checks.Check.Verdict
import networkapp.domain.network.model.StationDiagnostic.Checks.Check.WanRate
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnostic

internal class WanRateCheckToProblem : (WanRate) -> StationDiagnostic.WanSaturation? {
	override fun invoke(check: WanRate) = StationDiagnostic.WanSaturation
		.takeIf { check.verdict == Verdict.NOK }
}
