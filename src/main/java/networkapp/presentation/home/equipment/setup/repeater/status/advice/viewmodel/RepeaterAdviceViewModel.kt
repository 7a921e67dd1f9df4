/*
 * Builds the ordered list of advice pages once, when the view model is created, and exposes it as
 * LiveData. It also exposes the analytics use case so the fragment can report its screen.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.domain.common.model.Link
import common.domain.common.usecase.ExternalWebPagesUseCase
import javax.inject.Inject
import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase
import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePage

class RepeaterAdviceViewModel @Inject constructor(
    externalWebPagesUseCase: ExternalWebPagesUseCase,
    val statsUseCase: AnalyticsSetupRepeaterUseCase,
) : ViewModel() {

    val pages = MutableLiveData<List<SetupRepeaterAdvicePage>>()

    init {
        // The purchase link is looked up only here, so a link change shows up only in a newly
        // created view model.
        val shopUrl = externalWebPagesUseCase.repository.getLinkUrl(Link.PURCHASE_REPEATER)
        val items = listOf(
            SetupRepeaterAdvicePage.Location,
            SetupRepeaterAdvicePage.Interference,
            SetupRepeaterAdvicePage.OpenedArea,
            SetupRepeaterAdvicePage.Ethernet,
            SetupRepeaterAdvicePage.MoreRepeaters(shopUrl),
        )
        // The list is set during construction, so it is already present when the fragment starts
        // observing.
        pages.value = items
    }
}
