package common.presentation.pairing.password.notfound.viewmodel

import androidx.lifecycle.ViewModel
import common.domain.analytics.start.usecase.AnalyticsPasswordUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

internal class PasswordResetBoxNotDiscoveredViewModel(
    private val useCase: AnalyticsPasswordUseCase,
) : ViewModel() {

    /**
     * Carries no data; only the signal to quit matters.
     */
    private val _quit = SingleLiveEvent<Unit>()
    val quit: SingleLiveEvent<Unit> = _quit

}
