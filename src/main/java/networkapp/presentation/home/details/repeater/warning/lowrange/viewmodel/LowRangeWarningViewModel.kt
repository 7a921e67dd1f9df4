/*
 * Holds only the repeater analytics use case, kept public, with no state or methods.
 */
package networkapp.presentation.home.details.repeater.warning.lowrange.viewmodel

import androidx.lifecycle.ViewModel
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase

class LowRangeWarningViewModel(
    val statsUseCase: AnalyticsRepeaterUseCase,
) : ViewModel()
