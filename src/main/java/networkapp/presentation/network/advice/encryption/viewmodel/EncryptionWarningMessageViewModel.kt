/*
 * In-app message view model for the encryption warning. After the base display logic runs, it
 * reports this screen to analytics, and it allows display for any id.
 */
package networkapp.presentation.network.advice.encryption.viewmodel

import common.presentation.messaging.main.viewmodel.InAppMessageViewModel
import networkapp.domain.analytics.network.home.AnalyticsHomeNetworkUseCase

class EncryptionWarningMessageViewModel(
    private val statsUseCase: AnalyticsHomeNetworkUseCase,
) : InAppMessageViewModel(null) {

    override fun onDisplay() {
        super.onDisplay()

        statsUseCase.setCurrentScreen(EncryptionWarningMessageViewModel::class, "encryptionWarning")
    }

    override fun canDisplay(id: String) = true
}
