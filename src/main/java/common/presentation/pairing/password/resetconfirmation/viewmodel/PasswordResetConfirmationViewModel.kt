/*
 * Backs the screen shown after a password reset. It reports that screen to analytics under the
 * fixed name "pwdResetDone", and exit() raises a done event that the view observes.
 */
package common.presentation.pairing.password.resetconfirmation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import common.domain.analytics.start.usecase.AnalyticsPasswordUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.Unit
import kotlin.reflect.KClass

class PasswordResetConfirmationViewModel(
    private val statsUseCase: AnalyticsPasswordUseCase
) : ViewModel() {

    /**
     * The mutable event stays private and is exposed only as read-only LiveData, so exit() is the
     * one place that can emit done.
     */
    private val _done = SingleLiveEvent<Unit>()
    val done: LiveData<Unit> = _done

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "pwdResetDone")
    }

    fun exit() {
        _done.call()
    }
}
