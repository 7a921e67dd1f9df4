/*
 * Exposes one-shot quit and retry events for a view to observe, and reports the current screen to
 * the analytics repository under the fixed label "pwdResetBoxNotFound".
 */
package common.presentation.pairing.password.notfound.viewmodel

import androidx.lifecycle.ViewModel
import common.domain.analytics.start.usecase.AnalyticsPasswordUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

internal class PasswordResetBoxNotDiscoveredViewModel(
    private val useCase: AnalyticsPasswordUseCase,
) : ViewModel() {

    private val _quit = SingleLiveEvent<Unit>()
    val quit: SingleLiveEvent<Unit> = _quit

    private val _retry = SingleLiveEvent<Unit>()
    val retryRequested: SingleLiveEvent<Unit> = _retry

    /**
     * Fires the retry event, which observers of retryRequested receive.
     */
    fun retry() {
        _retry.call()
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        useCase.repository.setCurrentScreen(screenClass, "pwdResetBoxNotFound")
    }

}
