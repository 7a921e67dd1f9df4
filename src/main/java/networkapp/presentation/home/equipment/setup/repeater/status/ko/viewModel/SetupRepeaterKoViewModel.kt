/*
 * Holds the state of the repeater-install failure screen, built from saved-state arguments. The
 * status is seeded once from its argument and then drives both the view's title and the analytics
 * screen name. Each user action publishes a Route on navigateTo for the screen to act on. Move
 * copies boxId and deviceId from the arguments.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ko.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass
import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase
import networkapp.presentation.home.equipment.setup.repeater.scan.common.model.AppendedDeviceStatus

class SetupRepeaterKoViewModel(
    savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsSetupRepeaterUseCase
) : ViewModel(), ArgumentViewModel {

    /**
     * The annotation gives this argument the key "status", which differs from the property name.
     */
    @ViewModelArgument("status")
    private val initialStatus: AppendedDeviceStatus by argument()
    private val boxId: String by argument()
    private val deviceId: String by argument()

    private val _status = MutableLiveData<AppendedDeviceStatus>()
    val status: LiveData<AppendedDeviceStatus> = _status

    private val _navigateTo = SingleLiveEvent<Route>()
    val navigateTo: LiveData<Route> = _navigateTo

    /**
     * Meets the ArgumentViewModel contract by exposing the constructor's handle, the same one the
     * argument() delegates above belong to.
     */
    override val savedStateHandle = savedStateHandle

    init {
        // Status has a value from construction on, so setCurrentScreen can match it even before
        // any view observes.
        _status.value = initialStatus
    }

    fun advice() {
        _navigateTo.value = Route.Advice
    }

    fun move() {
        // Each call builds a new Move with the same two ids, so repeated taps publish equal
        // routes.
        _navigateTo.value = Route.Move(
            boxId = boxId,
            deviceId = deviceId
        )
    }

    fun onQuit() {
        _navigateTo.value = Route.Quit
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Reports a screen only for ALREADY_ACTIVATED and FAILED, the same statuses the view
        // gives a title. Any other status, or no value yet, sends no analytics call.
        when (_status.value) {
            AppendedDeviceStatus.ALREADY_ACTIVATED -> arrayOf("repeaterInstallAlready")
            AppendedDeviceStatus.FAILED -> arrayOf("repeaterNotFound")
            else -> null
        }?.let {
            // The array is spread into varargs. For FAILED this calls
            // setCurrentScreen(screenClass, "repeaterNotFound").
            statsUseCase.repository.setCurrentScreen(screenClass, *it)
        }
    }

    /**
     * Sealed, so a when over Route on the observing side must handle Advice, Move and Quit, or use
     * else.
     */
    sealed interface Route {
        data object Advice : Route
        data class Move(val boxId: String, val deviceId: String) : Route
        data object Quit : Route
    }
}
