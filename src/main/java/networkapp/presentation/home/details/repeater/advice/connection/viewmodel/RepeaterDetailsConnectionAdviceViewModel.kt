/*
 * Declares a ViewModel for repeater connection advice that takes an analytics use case as a plain
 * constructor parameter.
 */
package networkapp.presentation.home.details.repeater.advice.connection.viewmodel

import androidx.lifecycle.ViewModel
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase

class RepeaterDetailsConnectionAdviceViewModel(
    analyticsRepeaterUseCase: AnalyticsRepeaterUseCase
) : ViewModel()
