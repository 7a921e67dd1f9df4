/*
 * Turns the WAN max-rate check into a WanLimitation whose usageRate is the download bandwidth, or
 * null when the verdict is not NOK or the details are absent.
 */
package networkapp.presentation.network.diagnostic.station.common.mapper

import networkapp.domain.network.model.StationDiagnostic.Checks.Check.Verdict
import networkapp.domain.network.model.StationDiagnostic.Checks.Check.WanMaxRate
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnostic

internal class WanMaxRateCheckToProblem : (WanMaxRate) -> StationDiagnostic.WanLimitation? {
	override fun invoke(check: WanMaxRate) = check
		.takeIf { it.verdict == Verdict.NOK }
		?.details
		?.let { StationDiagnostic.WanLimitation(usageRate = it.downloadBandwidth) }
}
