/*
 * Turns a domain station diagnostic into the navigation route that the processing screen should
 * follow. It first maps the domain object to its presentation form, then checks the reported
 * problems in a fixed order. Only when none is present does it build a success route, which also
 * carries statistics read straight from the domain object.
 */
package networkapp.presentation.network.diagnostic.station.check.mapper

import networkapp.domain.network.model.StationDiagnostic
import networkapp.presentation.network.diagnostic.station.check.viewmodel.DiagnosticProcessingViewModel
import networkapp.presentation.network.diagnostic.station.common.mapper.StationDiagnosticToPresentation
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice

class StationDiagnosticToRoute(
    private val boxId: String,
    device: DiagnosticDevice
) : (StationDiagnostic) -> DiagnosticProcessingViewModel.Route {
    private val diagnosticMapper = StationDiagnosticToPresentation()
    private val statsInfoMapper = StationDiagnosticToStatistics()

    override fun invoke(domainDiagnostic: StationDiagnostic): DiagnosticProcessingViewModel.Route {
        val diagnostic = diagnosticMapper(domainDiagnostic)
        // The first non-null problem wins. A diagnostic with both WAN saturation and a Wi-Fi range
        // problem yields WanSaturation, and the later problems are not reported.
        return when {
            diagnostic.problems.wanSaturation != null -> DiagnosticProcessingViewModel.Route.WanSaturation

            diagnostic.problems.wanLimitation != null -> DiagnosticProcessingViewModel.Route.WanLimitation(
                boxId = boxId,
                limitation = diagnostic.problems.wanLimitation
            )

            diagnostic.problems.wifiRange != null -> DiagnosticProcessingViewModel.Route.WifiRange(
                boxId = boxId,
                device = diagnostic.device
            )

            else -> {
                DiagnosticProcessingViewModel.Route.Ok(
                    boxId = boxId,
                    device = diagnostic.device,
                    estimatedDownloadRate = diagnostic.estimatedDownloadRate,
                    statsInfo = statsInfoMapper(domainDiagnostic)
                )
            }
        }
    }
}
