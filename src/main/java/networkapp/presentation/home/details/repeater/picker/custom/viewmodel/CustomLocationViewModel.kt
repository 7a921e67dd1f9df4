/*
 * Exposes only the repeater analytics use case, which the custom location dialog uses to report
 * its screen.
 */
package networkapp.presentation.home.details.repeater.picker.custom.viewmodel

import androidx.lifecycle.ViewModel
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase

class CustomLocationViewModel(val statsUseCase: AnalyticsRepeaterUseCase) : ViewModel()
