/*
 * Decides what the box-timeout screen offers and where each button leads. Whether the box can be
 * woken is computed once, at construction, for the box id read from the saved-state arguments.
 * That flag drives both the wake button's visibility and the analytics screen label. Button
 * handlers push a Route into LiveData for the view layer to act on.
 */
package common.presentation.start.timeout.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.data.box.repository.BoxWakeRepositoryImpl
import common.data.boxstore.repository.BoxRepositoryImpl
import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.awake.usecase.BoxAwakeUseCase
import common.domain.box.model.BoxWakeCapability
import common.domain.box.repository.BoxRepository
import common.domain.box.usecase.CurrentBoxUseCase
import common.domain.support.SupportUseCase
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.Box
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass

class BoxTimeoutViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val currentBoxUseCase: CurrentBoxUseCase,
    boxRepository: BoxRepositoryImpl,
    boxAwakeUseCase: BoxAwakeUseCase,
    private val supportUseCase: SupportUseCase,
    private val statsUseCase: AnalyticsBoxUseCase
) : RequestStatusViewModel(null) {

    private val boxRepository = boxRepository

    private val boxId: String by argument()

    private val _canWakeUp = MutableLiveData<Boolean>()
    val canWakeUp: LiveData<Boolean> = _canWakeUp

    init {
        // The box can be woken up only if wake is available and a WOP sid is known
        val repository: BoxWakeRepositoryImpl = boxAwakeUseCase.repository
        // Set only here, so later changes in wake capability or sid are not seen until a new view
        // model is built.
        _canWakeUp.value =
            repository.getBoxWakeCapability(boxId) == BoxWakeCapability.AVAILABLE
                    && repository.getBoxWopSid(boxId) != null
    }

    private val _route = MutableLiveData<Route>()
    val route: LiveData<Route> = _route

    fun onAwakeBoxClicked() {
        _route.value = Route.WakeBox(BoxModelToPresentation().invoke(boxRepository.getBox(boxId)))
    }

    fun onQuitClicked() {
        // The current box is cleared before Quit is emitted, so observers reacting to Quit already
        // find it unset.
        currentBoxUseCase.boxRepository.setCurrentBox(null)
        _route.value = Route.Quit
    }

    fun onSupportButtonClicked() {
        // With no support intent available, no route is emitted and the click has no effect.
        supportUseCase.getSupportIntent()?.let { _route.value = Route.Support(it) }
    }

    fun setCurrentScreen(kClass: KClass<out Any>) {
        // Uses the init-time flag: true selects the wakeable label, while false or null selects
        // the unwakeable one.
        statsUseCase.repository.setCurrentScreen(
            kClass,
            if (_canWakeUp.value == true) "boxReachTimeout_wakeable" else "boxReachTimeout_unwakeable"
        )
    }

    /**
     * Navigation targets sent through route: Support carries the intent to launch, and WakeBox
     * carries the box's presentation model.
     */
    sealed interface Route {

        data class Support(val intent: Intent) : Route
        data class WakeBox(val box: Box) : Route
        data object Quit : Route

    }
}
