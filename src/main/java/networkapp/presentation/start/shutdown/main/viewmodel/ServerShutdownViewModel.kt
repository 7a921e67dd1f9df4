/*
 * Drives the shutdown of one box, whose id comes from the saved state. On creation it loads the
 * box, maps its model to a display BoxType and publishes a READY status. A shutdown click moves
 * through SHUTTING_DOWN and DOWN, then calls quit, which turns the current status into a Route on
 * navigate; help clicks emit an Advice route.
 */
package networkapp.presentation.start.shutdown.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.box.model.BoxModel
import common.domain.box.usecase.CurrentBoxUseCase
import common.presentation.common.model.BoxType
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.usecase.ServerUseCase
import networkapp.presentation.start.shutdown.main.model.ServerShutdownStatus

class ServerShutdownViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ServerUseCase,
    private val currentBoxUseCase: CurrentBoxUseCase,
    private val statsUseCase: AnalyticsServerUseCase
) : RequestStatusViewModel(null) {

    // Read from the saved state, under the annotated argument name or the property name
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val argumentName = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate runs on every read of boxId, so the saved state is queried in init and
        // again in each shutdown call. A missing value throws IllegalArgumentException, which in
        // init fails construction of the view model.
        savedStateHandle.get<String>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _status: MutableLiveData<ServerShutdownStatus> = MutableLiveData()
    val status: LiveData<ServerShutdownStatus> = _status

    private val _navigate: SingleLiveEvent<Route> = SingleLiveEvent()
    val navigate: LiveData<Route> = _navigate

    init {
        val model: BoxModel.Type = useCase.boxRepository.getBox(boxId).model
        // Box model to display type, by declaration order of the model
        val boxType: BoxType = when (model.ordinal) {
            0 -> BoxType.Supported.Revolution
            1 -> BoxType.Supported.Mini
            2 -> BoxType.Supported.Delta
            3 -> BoxType.Supported.One
            4 -> BoxType.Supported.Unknown
            5, 6 -> BoxType.Supported.Pop
            7 -> BoxType.Supported.Ultra.Regular
            8 -> BoxType.Supported.Ultra.Anniversary
            9 -> BoxType.Unsupported.Crystal
            10 -> BoxType.Unsupported._4G
            else -> throw NoWhenBranchMatchedException()
        }
        _status.value = ServerShutdownStatus(
            boxType = boxType,
            status = ServerShutdownStatus.Status.READY
        )
    }

    fun onHelpClick() {
        // The let skips only when no status is set, and init always sets one.
        _status.value?.let {
            _navigate.value = Route.Advice(it.boxType)
        }
    }

    fun onShutdownClick() {
        viewModelScope.launch(errorHandler) {
            // These steps run in order inside one coroutine launched with errorHandler. If
            // shutdown or waitForShutdown throws, the later steps, including DOWN and quit, do not
            // run.
            _status.value?.let { _status.value = it.copy(status = ServerShutdownStatus.Status.SHUTTING_DOWN) }
            useCase.shutdown(boxId)
            useCase.waitForShutdown(boxId)
            _status.value?.let { _status.value = it.copy(status = ServerShutdownStatus.Status.DOWN) }
            quit()
        }
        // This runs as soon as launch returns, so the click is recorded before the shutdown
        // finishes, and even if it fails.
        statsUseCase.repository.onClick(arrayOf("serverShutdown"))
    }

    fun quit() {
        _status.value?.let {
            // Example: after a completed shutdown the status is DOWN, so quit emits Restart. Only
            // the SHUTTING_DOWN branch, reached if quit is called mid-shutdown, clears the current
            // box first.
            when (it.status) {
                ServerShutdownStatus.Status.READY -> Route.Close
                ServerShutdownStatus.Status.SHUTTING_DOWN -> {
                    currentBoxUseCase.boxRepository.setCurrentBox(null)
                    Route.Restart
                }
                ServerShutdownStatus.Status.DOWN -> Route.Restart
            }
        }?.let {
            _navigate.value = it
        }
    }

    sealed interface Route {
        class Advice(val boxType: BoxType) : Route
        data object Close : Route
        data object Restart : Route
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("serverShutdown_confirm"))
    }

    fun setProcessingScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("serverShutdown_processing"))
    }
}
