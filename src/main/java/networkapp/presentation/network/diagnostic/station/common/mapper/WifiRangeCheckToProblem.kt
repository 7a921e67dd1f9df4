/*
 * Returns the WifiRange singleton when the Wi-Fi range check's verdict is NOK and null otherwise,
 * so the problem's presence alone signals it.
 */
package networkapp.presentation.network.diagnostic.station.common.mapper

import networkapp.domain.network.model.StationDiagnostic.Checks.Check.Verdict
import networkapp.domain.network.model.StationDiagnostic.Checks.Check.WifiRange
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnostic

internal class WifiRangeCheckToProblem : (WifiRange) -> StationDiagnostic.WifiRange? {
	override fun invoke(check: WifiRange) = StationDiagnostic.WifiRange
		.takeIf { check.verdict == Verdict.NOK }
}
