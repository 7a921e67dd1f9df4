/*
 * Reports this password-reset-unavailable screen to analytics under a fixed screen name, and
 * signals leaving it through a Unit event that the view observes.
 */
package common.presentation.pairing.password.resetnotavailable.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import common.domain.analytics.start.usecase.AnalyticsPasswordUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

class PasswordResetNotAvailableViewModel(
    private val statsUseCase: AnalyticsPasswordUseCase,
) : ViewModel() {
    /**
     * Kept private so that only exit() can fire the event, while callers observe it through the
     * read-only next.
     */
    private val _next = SingleLiveEvent<Unit>()
    val next: LiveData<Unit> = _next

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "pwdResetNotAvailable")
    }

    fun exit() {
        _next.call()
    }
}
