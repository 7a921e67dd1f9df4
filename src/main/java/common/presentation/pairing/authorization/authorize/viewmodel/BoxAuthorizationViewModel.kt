/*
 * Drives the screen that asks a discovered box to authorize this app, and starts that request as
 * soon as the view model is built. The box is read from saved state. startPairing runs the
 * authorization in viewModelScope, and both success and an ALREADY_AUTHORIZED error end in
 * pairingDone, which stores the box as current. onError turns other failures into a PairingError,
 * which is published both as the retained error value and as a Route.Error. Routes and the
 * pairing-disabled signal go through SingleLiveEvent, while authorize and error are plain
 * MutableLiveData that keep their last value.
 */
package common.presentation.pairing.authorization.authorize.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.analytics.start.usecase.AnalyticsAuthorizeUseCase
import common.domain.box.usecase.BoxAuthorizationUseCase
import common.domain.box.usecase.CurrentBoxUseCase
import common.domain.box.usecase.LocalBoxSettingsUseCase
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.common.model.CommonExceptionType
import common.presentation.common.model.ExceptionItem
import common.presentation.common.model.ExceptionType
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.pairing.authorization.authorize.model.BoxAuthorization
import common.presentation.pairing.error.model.PairingError
import common.presentation.pairing.error.model.PairingErrorAction
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty

class BoxAuthorizationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: BoxAuthorizationUseCase,
    private val localBoxSettingsUseCase: LocalBoxSettingsUseCase,
    private val currentBoxUseCase: CurrentBoxUseCase,
    private val statsUseCase: AnalyticsAuthorizeUseCase
) :
    RequestStatusViewModel(null) {
    // Read from the saved state under the @ViewModelArgument name if set, else under the property name
    @ViewModelArgument("box")
    val discoveredBox: Box by ReadOnlyProperty { _: ArgumentViewModel, property: KProperty<*> ->
        val argumentName = property.annotations
            .filterIsInstance<ViewModelArgument>()
            .firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name
        // The delegate runs on every access, so each use of discoveredBox reads saved state again
        // and throws if the box is missing.
        savedStateHandle.get<Box>(argumentName)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    private val _authorize = MutableLiveData<BoxAuthorization>()
    val authorize = _authorize as LiveData<BoxAuthorization>
    private val _pairingDisabled = SingleLiveEvent<Unit>()
    val pairingDisabled = _pairingDisabled as LiveData<Unit>
    private val _error = MutableLiveData<PairingError>()
    val error = _error as LiveData<PairingError>
    private val _route = SingleLiveEvent<Route>()
    val route = _route as LiveData<Route>

    /**
     * Holds the running authorization so that a retry can cancel it before it launches a new one.
     */
    private var pairingJob: Job? = null

    init {
        startPairing()
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, *arrayOf("boxAuthorize"))
    }

    fun startPairing() {
        // Cancels any earlier attempt and clears the error, so a retry hides the previous failure.
        pairingJob?.cancel()
        _error.value = null
        // Failures thrown inside this block go to the errorHandler of the base class, not to the
        // caller.
        pairingJob = viewModelScope.launch(errorHandler) {
            // Sets startDate to the moment this attempt began, so each retry gets a new timestamp.
            _authorize.value =
                BoxAuthorization(
                    discoveredBox.type,
                    startDate = System.currentTimeMillis()
                )
            useCase.authorize(discoveredBox.id)
            // Reached only if authorize returns without throwing.
            pairingDone()
        }
    }

    override fun onError(exceptionItem: ExceptionItem) {
        when (exceptionItem.type) {
            // The box already knows this app, so this case is handled as a success and is also
            // logged as an "alreadyPaired" click.
            CommonExceptionType.ALREADY_AUTHORIZED -> {
                pairingDone()
                statsUseCase.repository.onClick(arrayOf("alreadyPaired"))
            }

            CommonExceptionType.NEW_APPS_DENIED -> {
                // Only raises the signal; neither error nor route is changed.
                _pairingDisabled.call()
            }

            CommonExceptionType.APP_AUTHORIZATION_DENIED,
            CommonExceptionType.APP_AUTHORIZATION_TIMEOUT,
            CommonExceptionType.CONNECTION_FAILED -> {
                onGenericError(exceptionItem.type)
            }

            else -> {
                // On a Revolution box, any error type not listed above is reported as DISK_FULL.
                // For example, an unlisted type X gives PairingError(DISK_FULL, Revolution,
                // RETRY), while other box types keep X.
                val errorType = if (discoveredBox.type == BoxType.Supported.Revolution) {
                    CommonExceptionType.DISK_FULL
                } else {
                    exceptionItem.type
                }
                onGenericError(errorType)
            }
        }

    }

    /**
     * Every generic error offers RETRY. The route is emitted before the retained error is set.
     */
    fun onGenericError(exceptionType: ExceptionType) {
        val pairingError = PairingError(
            exceptionType,
            discoveredBox.type,
            PairingErrorAction.RETRY
        )

        _route.value = Route.Error(pairingError)
        _error.value = pairingError
    }

    fun pairingDone() {
        // Stores the discovered id as the current box before announcing Paired, then calls setDone
        // from the base class.
        currentBoxUseCase.boxRepository.setCurrentBox(discoveredBox.id)
        _route.value = Route.Paired
        setDone()
    }

    fun onBrokenResult(pairingError: PairingError) {
        // Forwards an error picked in the broken-box flow as a route only; the retained error
        // stays as it was.
        _route.value = Route.Error(pairingError)
    }

    fun onHelpClick() {
        _route.value = Route.Broken
    }

    fun onSupportRequest() {
        _route.value = Route.Support
    }

    fun onClose() {
        _route.value = Route.Quit
    }

    fun onImageClick() {
        statsUseCase.repository.onClick(arrayOf("needAuthorize_animation"))
    }

    /**
     * Navigation targets emitted through route for the screen to act on.
     */
    sealed interface Route {
        data object Paired : Route
        data object Support : Route
        data class Error(val error: PairingError) : Route
        data object Broken : Route
        data object Quit : Route
    }
}
