/*
 * Immutable state for the network home screen, joining the Wi-Fi configuration and MAC filter with
 * flags and a nested standby status whose planning type is either box standby in a given mode or
 * Wi-Fi only.
 */
package networkapp.presentation.network.home.model

import java.util.Date
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.common.model.WifiConfiguration

data class NetworkHome(
    val wifiConfiguration: WifiConfiguration,
    val macFilter: MacFilterType,
    val stanbyStatus: StandbyStatus,
    val isWifiBusy: Boolean,
    val canDiagnoseStations: Boolean,
) {
    data class StandbyStatus(
        val isEnabled: Boolean,
        val planningType: PlanningType,
        val isSuspendAvailable: Boolean,
        val stateChangeDate: Date?,
    ) {
        /**
         * What the planning switches: the whole box (standby, in one of its modes) or the Wi-Fi only.
         */
        sealed interface PlanningType {
            data class StandBy(val mode: Mode) : PlanningType {
                enum class Mode { WIFI, SUSPEND }
            }

            /**
             * Being a data object, WifiOnly has a single instance, so when and is checks match it
             * without any fields.
             */
            data object WifiOnly : PlanningType
        }
    }
}
