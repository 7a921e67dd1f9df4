/*
 * Decides whether a discovered box is already paired or newly found, publishes that state, and
 * routes the user when they confirm. The box and an optional expected box type come from
 * saved-state arguments. Initialization computes the discovered state once. validate() then asks
 * whether an update is needed and emits either an update route or the authorization outcome.
 */
package common.presentation.pairing.boxdiscovery.discovered.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.box.usecase.AnalyticsBoxUseCase
import common.domain.box.usecase.BoxStatusUseCase
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.common.model.RequestStatus
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.boxdiscovery.discovered.model.BoxDiscovered
import common.presentation.pairing.boxdiscovery.discovered.model.Route
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

// Key of an argument in the saved state: the name given by @ViewModelArgument if not empty, else the property name
private fun KProperty<*>.argumentKey(): String =
    annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
        ?.argumentName?.takeIf { it.isNotEmpty() }
        ?: name

/**
 * The RequestStatusViewModel base receives null, and errorHandler and setLoading come from it.
 */
class BoxDiscoveredViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxStatusUseCase,
    private val statsUseCase: AnalyticsBoxUseCase,
) : RequestStatusViewModel(null) {
    /**
     * Construction fails with IllegalArgumentException when no box argument is stored under its
     * key.
     */
    val box: Box by ReadOnlyProperty<ArgumentViewModel, Box> { _, property ->
        savedStateHandle.get<Box>(property.argumentKey())
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * This is null when no expected type was passed.
     */
    private val expectedBoxType: BoxType? by ReadOnlyProperty<ArgumentViewModel, BoxType?> { _, property ->
        savedStateHandle.get<BoxType>(property.argumentKey())
    }

    /**
     * This is set only in init, so it stays null only if init throws.
     */
    private val _boxType = MutableLiveData<BoxDiscovered>()
    val boxType: LiveData<BoxDiscovered>
        get() = _boxType

    /**
     * Each route is delivered to observers as a single event and is not replayed.
     */
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route>
        get() = _route

    private val _actionStatus = MutableLiveData<RequestStatus>(RequestStatus.Idle)
    val actionStatus: LiveData<RequestStatus> = _actionStatus

    init {
        // Already-paired status takes precedence over type support.
        val boxState = if (useCase.boxRepository.isBoxAuthorized(box.id)) {
            BoxDiscovered.AlreadyPaired(box)
        } else {
            // The box counts as supported only when the stored expected type exactly equals
            // box.type.
            val isSupported = (expectedBoxType == box.type)
            BoxDiscovered.Found(box, isSupported)
        }
        _boxType.value = boxState
    }

    fun onUpdateSkipped() {
        _route.value = Route.Cancel
    }

    /**
     * The analytics screen name follows the state computed in init.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        when (_boxType.value) {
            is BoxDiscovered.AlreadyPaired -> statsUseCase.repository.setCurrentScreen(screenClass, "boxAlreadyPaired")
            is BoxDiscovered.Found -> statsUseCase.repository.setCurrentScreen(screenClass, "boxDiscovered")
            null -> Unit // Do nothing
        }
    }

    fun validate() {
        // Selects the box when it is already authorized, otherwise routes to its authorization
        fun authorize(): Route {
            // Authorization is checked again here, so a pairing made after init is taken into
            // account.
            return if (useCase.boxRepository.isBoxAuthorized(box.id)) {
                val boxId = box.id
                val boxRepository = useCase.boxRepository
                // The box read from the repository is stored again before it becomes the current
                // box.
                boxRepository.putBox(boxRepository.getBox(boxId))
                boxRepository.setCurrentBox(boxId)
                Route.Cancel
            } else {
                Route.BoxAction.Authorize(box)
            }
        }

        // If the block fails, this handler still emits the authorization route and returns true.
        viewModelScope.launch(errorHandler(_actionStatus) {
            _route.value = authorize()
            true
        }) {
            _actionStatus.setLoading()
            // A needed update always wins over authorization, for example even when the box is
            // already authorized.
            _route.value = if (useCase.needsUpdate(box.id)) {
                Route.BoxAction.Update()
            } else {
                authorize()
            }
        }
    }
}
