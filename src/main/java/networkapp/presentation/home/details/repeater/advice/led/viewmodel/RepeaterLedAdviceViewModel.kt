/*
 * Holds only the injected repeater analytics use case, which the LED help fragment reads to record
 * its screen.
 */
package networkapp.presentation.home.details.repeater.advice.led.viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase

class RepeaterLedAdviceViewModel @Inject constructor(val statsUseCase: AnalyticsRepeaterUseCase) : ViewModel()
