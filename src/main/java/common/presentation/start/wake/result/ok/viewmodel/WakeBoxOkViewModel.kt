/*
 * Backs the screen shown once a box has woken. At construction it reads the box named by the boxId
 * argument and maps it to its presentation type, exposed once as boxModel. The click handlers only
 * set a route on the event, which the screen observes to navigate. The box is read a single time,
 * so later changes to it do not show here.
 */
package common.presentation.start.wake.result.ok.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.wake.usecase.AnalyticsWakeBoxUseCase
import common.domain.box.usecase.BoxUseCase
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import kotlin.reflect.KClass

/**
 * The box woke up: shows its model, then goes on to the app's start (continue) or back (up).
 */
class WakeBoxOkViewModel(
    override val savedStateHandle: SavedStateHandle,
    boxUseCase: BoxUseCase,
    private val statsUseCase: AnalyticsWakeBoxUseCase,
) : RequestStatusViewModel(null) {

    private val boxId: String by ArgumentDelegate(this)

    /**
     * Declared after boxId so that its delegate exists when this initializer reads it.
     */
    private val _boxModel = MutableLiveData(BoxModelToPresentation().invoke(boxUseCase.getBox(boxId)).type)
    val boxModel: LiveData<BoxType.Supported> = _boxModel

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Quit leads on to the dashboard, while the up button leads back to login.
     */
    fun onQuitClicked() {
        _route.value = Route.GoToDashboard
    }

    fun onUpClicked() {
        _route.value = Route.GoToLogin
    }

    fun setCurrentScreen(kClass: KClass<*>) {
        // Reports the caller's class under the fixed screen name boxWakeResult_ok.
        statsUseCase.repository.setCurrentScreen(kClass, "boxWakeResult_ok")
    }

    sealed interface Route {
        data object GoToDashboard : Route
        data object GoToLogin : Route
    }
}
