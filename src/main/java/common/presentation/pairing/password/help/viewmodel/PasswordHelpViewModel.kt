/*
 * Reports the password help screen to analytics and holds a single-shot quit event for its view.
 */
package common.presentation.pairing.password.help.viewmodel

import androidx.lifecycle.ViewModel
import common.domain.analytics.start.usecase.AnalyticsPasswordUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

class PasswordHelpViewModel(
    private val statUseCase: AnalyticsPasswordUseCase,
) : ViewModel() {

    private val _quit = SingleLiveEvent<Unit>()
    val quit = _quit

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen class is recorded under the fixed "pwdHelp" label.
        statUseCase.repository.setCurrentScreen(screenClass, "pwdHelp")
    }
}
