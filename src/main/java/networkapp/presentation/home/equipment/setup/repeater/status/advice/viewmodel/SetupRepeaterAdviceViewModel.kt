/*
 * Builds the fixed, ordered list of advice pages for repeater setup and publishes it through
 * LiveData together with a page index and a one-shot done event. The purchase link is read from
 * the external web pages repository once, during construction, and stored in the last page.
 * Observers that subscribe later still receive the list, because the value is set before the
 * constructor returns.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.advice.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import common.domain.common.model.Link
import common.domain.common.usecase.ExternalWebPagesUseCase
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase
import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePage

class SetupRepeaterAdviceViewModel(
    ewpuc: ExternalWebPagesUseCase,
    @Suppress("unused")
    private val statsUseCase: AnalyticsSetupRepeaterUseCase
) : ViewModel() {
    private val _displayPageIndex: MutableLiveData<Int> = MutableLiveData()
    val displayPageIndex: MutableLiveData<Int> = _displayPageIndex

    val pages: MutableLiveData<List<SetupRepeaterAdvicePage>> = MutableLiveData()

    private val _done: SingleLiveEvent<Unit> = SingleLiveEvent()
    val done: SingleLiveEvent<Unit> = _done

    init {
        // The URL is read only here, so the MoreRepeaters page keeps the value from construction
        // time.
        val moreLink = ewpuc.repository.getLinkUrl(Link.PURCHASE_REPEATER)
        // List order is display order. MoreRepeaters, the page that carries the link, is always
        // last.
        pages.value = listOf(
            SetupRepeaterAdvicePage.Location,
            SetupRepeaterAdvicePage.Interference,
            SetupRepeaterAdvicePage.OpenedArea,
            SetupRepeaterAdvicePage.Ethernet,
            SetupRepeaterAdvicePage.MoreRepeaters(moreLink)
        )
    }
}
