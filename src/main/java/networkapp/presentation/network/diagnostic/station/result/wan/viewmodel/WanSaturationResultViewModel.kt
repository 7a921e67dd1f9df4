/*
 * Backs the screen that shows a WAN saturation diagnostic result. A validate click fires a quit
 * event for the view to observe, and screen tracking goes to the analytics use case's repository.
 */
package networkapp.presentation.network.diagnostic.station.result.wan.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel

import kotlin.reflect.KClass

import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase

class WanSaturationResultViewModel(
    savedStateHandle: SavedStateHandle,
    private val useCase: AnalyticsStationDiagnosticUseCase,
) : ViewModel(), ArgumentViewModel {

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    /**
     * Kept private so only this view model can fire quit, while observers see the read-only quit.
     */
    private val _quit = SingleLiveEvent<Unit>()
    val quit: LiveData<Unit> = _quit

    fun onValidateButtonClicked() {
        _quit.call()
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen label is fixed, and the same for every screenClass passed in.
        useCase.repository.setCurrentScreen(screenClass, "diagDeviceWan")
    }
}
