/*
 * Reports the password reset screen to analytics and emits a one-off event when the user submits,
 * so the screen can move on.
 */
package common.presentation.pairing.password.reset.viewmodel

import androidx.lifecycle.ViewModel

import common.domain.analytics.start.usecase.AnalyticsPasswordUseCase

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import kotlin.reflect.KClass

class PasswordResetViewModel(
  private val statsUseCase: AnalyticsPasswordUseCase
) : ViewModel() {

  private val _goToNext = SingleLiveEvent<Unit>()
  val goToNext: SingleLiveEvent<Unit> = _goToNext

  fun setCurrentScreen(screenClass: KClass<*>) {
    // The screen is always reported with the fixed label "pwdReset".
    statsUseCase.repository.setCurrentScreen(screenClass, "pwdReset")
  }

  fun onSubmit() {
    _goToNext.call()
  }
}
