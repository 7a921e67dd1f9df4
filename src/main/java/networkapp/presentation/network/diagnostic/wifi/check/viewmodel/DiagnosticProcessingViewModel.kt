package networkapp.presentation.network.diagnostic.wifi.check.viewmodel

import androidx.lifecycle.ViewModel

import networkapp.domain.analytics.network.diag.usecase.AnalyticsWifiDiagnosticUseCase

/**
 * Holds only the Wi-Fi diagnostic analytics use case and exposes no members.
 */
class DiagnosticProcessingViewModel(
    private val statsUseCase: AnalyticsWifiDiagnosticUseCase,
) : ViewModel()
