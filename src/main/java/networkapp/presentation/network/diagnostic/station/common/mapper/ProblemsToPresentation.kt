/*
 * Builds the presentation Problems from the domain checks by handing each check to its own
 * single-check mapper; a problem field is null unless that check's verdict is NOK.
 */
package networkapp.presentation.network.diagnostic.station.common.mapper

import networkapp.domain.network.model.StationDiagnostic
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnostic.Problems

internal class ProblemsToPresentation : (StationDiagnostic.Checks) -> Problems {
	/**
	 * The wanLimitation field also needs the check's details to be present, so a NOK verdict
	 * without details still yields null.
	 */
	override fun invoke(checks: StationDiagnostic.Checks) = Problems(
		wanSaturation = checks.wanRate
			.let(WanRateCheckToProblem())
			.takeIf { checks.wanRate.verdict == StationDiagnostic.Checks.Check.Verdict.NOK },
		wanLimitation = WanMaxRateCheckToProblem().invoke(checks.wanMaxRate),
		wifiRange = checks.wifiRange
			.let(WifiRangeCheckToProblem())
			.takeIf { checks.wifiRange.verdict == StationDiagnostic.Checks.Check.Verdict.NOK },
	)
}
