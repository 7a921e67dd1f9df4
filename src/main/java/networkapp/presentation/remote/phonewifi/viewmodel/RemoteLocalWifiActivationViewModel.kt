/*
 * Screen model for turning on the phone's wifi in the remote flow. The activation logic comes from
 * WifiActivationBaseViewModel, which gets the saved state and both use cases, and this class adds
 * only analytics screen tracking.
 */
package networkapp.presentation.remote.phonewifi.viewmodel

import androidx.lifecycle.SavedStateHandle
import common.domain.network.useCase.NetworkUseCase
import common.domain.pairing.usecase.LocalDeviceWifiUseCase
import common.presentation.common.wifiactivation.viewmodel.WifiActivationBaseViewModel
import networkapp.domain.analytics.remote.AnalyticsRemoteUseCase
import kotlin.reflect.KClass

class RemoteLocalWifiActivationViewModel(
    override val savedStateHandle: SavedStateHandle,
    ldwuc: LocalDeviceWifiUseCase,
    nuc: NetworkUseCase,
    private val statsUseCase: AnalyticsRemoteUseCase,
) : WifiActivationBaseViewModel(savedStateHandle, ldwuc, nuc) {

    /**
     * Records the given screen as current in analytics under the fixed label
     * "remoteWifiMandatory".
     */
    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "remoteWifiMandatory")
    }
}
