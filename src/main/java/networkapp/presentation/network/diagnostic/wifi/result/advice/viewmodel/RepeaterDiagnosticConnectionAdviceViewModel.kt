/*
 * Holds the fixed sequence of advice pages for improving a repeater's connection. The list is
 * built once when the view model is created and exposed as LiveData. The analytics use case is
 * public so the fragment can record screen views.
 */
package networkapp.presentation.network.diagnostic.wifi.result.advice.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.domain.common.model.Link
import common.domain.common.usecase.ExternalWebPagesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import networkapp.domain.analytics.home.repeater.AnalyticsRepeaterUseCase
import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePage

@HiltViewModel
class RepeaterDiagnosticConnectionAdviceViewModel @Inject constructor(
    externalWebPagesUseCase: ExternalWebPagesUseCase,
    val statsUseCase: AnalyticsRepeaterUseCase
) : ViewModel() {

    val pages = MutableLiveData<List<SetupRepeaterAdvicePage>>()

    init {
        // The purchase link is resolved only once, so the MoreRepeaters page keeps that URL for
        // the life of the view model.
        val url = externalWebPagesUseCase.repository.getLinkUrl(Link.PURCHASE_REPEATER)
        val pageList = listOf(
            SetupRepeaterAdvicePage.Location,
            SetupRepeaterAdvicePage.Interference,
            SetupRepeaterAdvicePage.OpenedArea,
            SetupRepeaterAdvicePage.Ethernet,
            SetupRepeaterAdvicePage.MoreRepeaters(url)
        )

        pages.value = pageList
    }
}
