/*
 * Holds no state or logic of its own and only exposes the repeater analytics use case that Hilt
 * injects.
 */
package networkapp.presentation.home.details.repeater.location.custom.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase

@HiltViewModel
class CustomLocationViewModel @Inject constructor(
    val statsUseCase: AnalyticsRepeaterUseCase
) : ViewModel() {

}
