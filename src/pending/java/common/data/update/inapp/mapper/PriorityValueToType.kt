/*
 * Maps the domain Wi-Fi state onto the presentation state and groups several domain states under
 * one UI state: DfsScan and Starting both show as starting, and Stopped and Error both show as an
 * enabled error.
 */
package common.data.update.inapp.mapper

import networkapp.domain.network.model.WifiState

internal class PriorityValueToType : Function1<WifiState, networkapp.presentation.network.common.model.WifiState> {

    override operator fun invoke(state: WifiState): networkapp.presentation.network.common.model.WifiState {
        return when (state) {
            WifiState.Started ->
                networkapp.presentation.network.common.model.WifiState.Enabled.Started
            is WifiState.DfsScan, WifiState.Starting ->
                networkapp.presentation.network.common.model.WifiState.Enabled.Starting
            WifiState.Stopped, WifiState.Error ->
                networkapp.presentation.network.common.model.WifiState.Enabled.Error
            // Only the planning stop is shown as disabled.
            WifiState.StoppedByPlanning ->
                networkapp.presentation.network.common.model.WifiState.Disabled.Planning
        }
    }
}
