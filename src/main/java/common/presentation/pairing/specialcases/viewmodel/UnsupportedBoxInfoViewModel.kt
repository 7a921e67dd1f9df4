/*
 * Holds the state of the unsupported-box screen. It reads the box type from the saved-state
 * arguments, maps it once to a display name and exposes that as a fixed LiveData value. Choosing
 * offers looks up the offers link, emits it as a navigation event and logs a click, while
 * setCurrentScreen reports the screen to box analytics.
 */
package common.presentation.pairing.specialcases.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.analytics.common.model.AnalyticsParam
import common.domain.analytics.start.usecase.AnalyticsPairingUseCase
import common.domain.common.model.Link
import common.domain.common.usecase.ExternalWebPagesUseCase
import common.presentation.common.mapper.BoxTypeToUiName
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.specialcases.model.UnsupportedBoxUi
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass

class UnsupportedBoxInfoViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ExternalWebPagesUseCase,
    private val statsUseCase: AnalyticsPairingUseCase,
    private val boxStatsUseCase: AnalyticsBoxUseCase
) : RequestStatusViewModel() {

    /**
     * Kept private as the writable source, so observers can only read it through urlToNavigate.
     */
    private val _urlToNavigate = SingleLiveEvent<String>()
    val urlToNavigate: LiveData<String> = _urlToNavigate

    private val boxType by argument<BoxType>()

    /**
     * Built once during construction, so boxType must already be present in savedStateHandle when
     * the view model is created.
     */
    val unsupportedBox: LiveData<UnsupportedBoxUi> =
        MutableLiveData(UnsupportedBoxUi(BoxTypeToUiName().invoke(boxType)))

    fun selectOffers() {
        // LiveData.setValue must be called on the main thread, so selectOffers must be called from
        // there.
        _urlToNavigate.setValue(useCase.repository.getLinkUrl(Link.OFFERS))
        statsUseCase.repository.onClick(arrayOf("seeOffers"), *emptyArray<AnalyticsParam>())
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        boxStatsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("boxNotSupported"))
    }
}
