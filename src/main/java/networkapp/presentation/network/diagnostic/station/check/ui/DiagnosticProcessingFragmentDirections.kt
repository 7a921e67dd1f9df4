package networkapp.presentation.network.diagnostic.station.check.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnostic
import networkapp.presentation.network.diagnostic.station.common.model.StationDiagnosticStatsInfo

class DiagnosticProcessingFragmentDirections private constructor() {

    companion object {
        fun actionDiagnosticProcessingToOkResult(
            boxId: String,
            device: DiagnosticDevice,
            estimatedDownloadRate: Long,
            statsInfo: StationDiagnosticStatsInfo?
        ): NavDirections = ActionDiagnosticProcessingToOkResult(boxId, device, estimatedDownloadRate, statsInfo)

        fun actionDiagnosticProcessingToWanLimitationResult(
            boxId: String,
            wanLimitation: StationDiagnostic.WanLimitation
        ): NavDirections = ActionDiagnosticProcessingToWanLimitationResult(boxId, wanLimitation)

        fun actionDiagnosticProcessingToWanSaturationResult(): NavDirections =
            ActionOnlyNavDirections(R.id.action_diagnosticProcessing_to_wanSaturationResult)

        fun actionDiagnosticProcessingToWifiRangeResult(boxId: String, device: DiagnosticDevice): NavDirections =
            ActionDiagnosticProcessingToWifiRangeResult(boxId, device)
    }
}
