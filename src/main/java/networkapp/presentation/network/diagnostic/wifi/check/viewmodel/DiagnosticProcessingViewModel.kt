package networkapp.presentation.network.diagnostic.wifi.check.viewmodel

import androidx.lifecycle.ViewModel

import kotlin.reflect.KClass

import networkapp.domain.analytics.network.diag.usecase.AnalyticsWifiDiagnosticUseCase

/**
 * Holds the Wi-Fi diagnostic analytics use case; the screen reports itself through it.
 */
class DiagnosticProcessingViewModel(
    private val statsUseCase: AnalyticsWifiDiagnosticUseCase,
) : ViewModel() {

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "diagNetworkSearch")
    }
}
