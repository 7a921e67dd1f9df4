/*
 * Maps each route emitted by the processing view model to a navigation action toward its result
 * screen, then performs that action through the fragment. Each branch passes the box id, device,
 * limitation, estimated download rate and statistics as action arguments, where its route holds
 * them.
 */
package networkapp.presentation.network.diagnostic.station.check.ui

import fr.evlevel.lib.ui.core.extension.navigation.navigateSafe
import networkapp.presentation.network.diagnostic.station.check.viewmodel.DiagnosticProcessingViewModel

internal class DiagnosticProcessingRouteHandler(
    private val fragment: DiagnosticProcessingFragment
) : (DiagnosticProcessingViewModel.Route) -> Unit {
    override fun invoke(route: DiagnosticProcessingViewModel.Route) {
        with(fragment) {
            // The action handed to navigateSafe is chosen by the when expression below, one branch
            // per route type shown.
            fragment.navigateSafe(
                when (route) {
                    is DiagnosticProcessingViewModel.Route.Ok ->
                        DiagnosticProcessingFragmentDirections
                            .actionDiagnosticProcessingToOkResult(
                                boxId = route.boxId,
                                device = route.device,
                                estimatedDownloadRate = route.estimatedDownloadRate,
                                statsInfo = route.statsInfo
                            )
                    is DiagnosticProcessingViewModel.Route.WanLimitation ->
                        DiagnosticProcessingFragmentDirections
                            .actionDiagnosticProcessingToWanLimitationResult(
                                boxId = route.boxId,
                                wanLimitation = route.limitation
                            )
                    is DiagnosticProcessingViewModel.Route.WanSaturation ->
                        DiagnosticProcessingFragmentDirections.actionDiagnosticProcessingToWanSaturationResult()
                    is DiagnosticProcessingViewModel.Route.WifiRange ->
                        DiagnosticProcessingFragmentDirections
                            .actionDiagnosticProcessingToWifiRangeResult(
                                boxId = route.boxId,
                                device = route.device
                            )
                }
            )
        }
    }
}
