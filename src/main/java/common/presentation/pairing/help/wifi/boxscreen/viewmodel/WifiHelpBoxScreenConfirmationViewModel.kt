/*
 * Holds the state for the box-screen confirmation step. It reads the box type from the navigation
 * arguments, stores it in the shared handler and publishes the handler's supported type for the
 * image. Both button handlers emit a route that carries that same supported type to the next
 * screen. Analytics screen tracking is reported separately through setCurrentScreen.
 */
package common.presentation.pairing.help.wifi.boxscreen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.domain.analytics.start.usecase.AnalyticsPairingUseCase
import common.presentation.common.model.BoxType
import common.presentation.pairing.common.viewmodel.BoxTypeHandler
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass

class WifiHelpBoxScreenConfirmationViewModel(
        override val savedStateHandle: SavedStateHandle,
        private val statsUseCase: AnalyticsPairingUseCase,
        private val boxTypeHandler: BoxTypeHandler
) : ViewModel(), ArgumentViewModel {

    @ViewModelArgument("boxType")
    private val initialBoxType: BoxType by argument<BoxType>()

    private val _boxType = MutableLiveData<BoxType.Supported>()
    val boxType: LiveData<BoxType.Supported> = _boxType

    /**
     * A single-shot event, so a route already emitted is not delivered again to a later observer,
     * such as after a configuration change.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        // supportedBoxType is read from the handler on the next line and in every route, so the
        // saved type must be set first.
        boxTypeHandler.savedBoxType = initialBoxType
        _boxType.value = boxTypeHandler.supportedBoxType
    }

    fun onScreenNotVisibleButtonClick() {
        _route.value = Route.CustomerAccount(
                boxType = boxTypeHandler.supportedBoxType
        )
    }

    fun onScreenVisibleButtonClick() {
        _route.value = Route.Scan(
                boxType = boxTypeHandler.supportedBoxType
        )
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Each call reports the given screen class under the same fixed screen name.
        statsUseCase.repository.setCurrentScreen(screenClass, "helpConnectWifiConfirmScreen")
    }

    sealed interface Route {
        val boxType: BoxType.Supported

        data class CustomerAccount(override val boxType: BoxType.Supported) : Route
        data class Scan(override val boxType: BoxType.Supported) : Route
    }

}
