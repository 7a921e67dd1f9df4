package networkapp.presentation.network.home.model

import java.util.Date
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.common.model.WifiConfiguration
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning

data class NetworkHome(
    val wifiConfiguration: WifiConfiguration,
    val macFilter: MacFilterType,
    val stanbyStatus: StandbyStatus,
    val isWifiBusy: Boolean,
    val canDiagnoseStations: Boolean,
) {
    /**
     * stateChangeDate is nullable, so anything reading this standby status must handle a missing
     * change date.
     */
    data class StandbyStatus(
        val isEnabled: Boolean,
        val planningType: WifiPlanning.PlanningType,
        val isSuspendAvailable: Boolean,
        val stateChangeDate: Date?,
    )
}
