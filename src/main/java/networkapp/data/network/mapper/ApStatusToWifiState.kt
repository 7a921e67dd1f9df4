/*
 * Collapses the many access point states reported by the API into the smaller WifiState set used
 * by the domain.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.domain.network.model.WifiState

internal object ApStatusToWifiState : (WifiConfiguration.AccessPoint.Status) -> WifiState {

    /**
     * This when has no else branch, so it must list every State value, and a new API state stops
     * compilation until it is mapped here.
     */
    override fun invoke(status: WifiConfiguration.AccessPoint.Status): WifiState = when (status.state) {
        // All transitional and scanning states count as Starting.
        WifiConfiguration.AccessPoint.Status.State.starting,
        WifiConfiguration.AccessPoint.Status.State.acs,
        WifiConfiguration.AccessPoint.Status.State.ht_scan,
        WifiConfiguration.AccessPoint.Status.State.scanning -> WifiState.Starting
        WifiConfiguration.AccessPoint.Status.State.active -> WifiState.Started
        WifiConfiguration.AccessPoint.Status.State.stopping -> WifiState.Stopping
        // Only disabled and no_active_bss give a plain Stopped. Planning, power saving and
        // temporary stops each keep their own state.
        WifiConfiguration.AccessPoint.Status.State.disabled,
        WifiConfiguration.AccessPoint.Status.State.no_active_bss -> WifiState.Stopped
        WifiConfiguration.AccessPoint.Status.State.disabled_planning -> WifiState.StoppedByPlanning
        WifiConfiguration.AccessPoint.Status.State.disabled_power_saving -> WifiState.StoppedByPowerSaving
        WifiConfiguration.AccessPoint.Status.State.disabled_temp -> WifiState.StoppedTemporarily
        WifiConfiguration.AccessPoint.Status.State.failed,
        WifiConfiguration.AccessPoint.Status.State.no_param,
        WifiConfiguration.AccessPoint.Status.State.bad_param -> WifiState.Error
        // The remaining CAC time is kept only when it is positive, so 30 gives DfsScan(30) and 0
        // gives DfsScan(null).
        WifiConfiguration.AccessPoint.Status.State.dfs -> WifiState.DfsScan(status.dfsCacRemainingTime.takeIf { it > 0 })
    }
}
