package common.presentation.pairing.wificheck.viewmodel

import androidx.lifecycle.SavedStateHandle

import common.domain.analytics.wifi.local.AnalyticsLocalWifiUseCase
import common.domain.network.useCase.NetworkUseCase
import common.domain.pairing.usecase.LocalDeviceWifiUseCase
import common.presentation.common.wifiactivation.viewmodel.WifiActivationBaseViewModel

import kotlin.reflect.KClass

/**
 * [WifiActivationBaseViewModel] used by the Wi-Fi check screen of the pairing flow.
 *
 * @property statsUseCase reports the current screen to analytics.
 */
class WifiCheckViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsLocalWifiUseCase,
    nuc: NetworkUseCase,
    ldwuc: LocalDeviceWifiUseCase
) : WifiActivationBaseViewModel(savedStateHandle, ldwuc, nuc) {

    /**
     * Reports the given screen to analytics as the phone Wi-Fi enabling step.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        // Every screen passed here is reported under the same "phoneWifiEnable" label, whatever
        // its class.
        statsUseCase.repository.setCurrentScreen(screenClass, "phoneWifiEnable")
    }

}
